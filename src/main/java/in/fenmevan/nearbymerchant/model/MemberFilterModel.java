/*
 * Pop-up list item that adds a sort code to the inherited text and selected flag.
 */
package in.fenmevan.nearbymerchant.model;

public class MemberFilterModel extends BasePopWindowModel {

    private String sortCode;

    public MemberFilterModel() {
    }

    /**
     * Sets only the code; text stays null and selected false.
     */
    public MemberFilterModel(String sortCode) {
        this.sortCode = sortCode;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    /**
     * Prints only the code, not the inherited text or selected state.
     */
    @Override
    public String toString() {
        return "MemberFilterModel{" +
                ", filterCode='" + sortCode + '\'' +
                '}';
    }
}
