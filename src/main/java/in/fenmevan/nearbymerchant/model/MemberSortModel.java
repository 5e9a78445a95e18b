/*
 * Pop-up list item that adds a sort code to the inherited text and selected flag.
 */
package in.fenmevan.nearbymerchant.model;

public class MemberSortModel extends BasePopWindowModel {

    private String sortCode;

    public MemberSortModel() {
    }

    /**
     * Sets only the code; text stays null and selected false.
     */
    public MemberSortModel(String sortCode) {
        this.sortCode = sortCode;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    /**
     * Prints only the sort code, not the inherited text or selected state.
     */
    @Override
    public String toString() {
        return "MemberSortModel{" +
                ", sortCode='" + sortCode + '\'' +
                '}';
    }
}
