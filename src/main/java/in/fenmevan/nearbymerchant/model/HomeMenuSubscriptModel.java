/*
 * Holds whether a home menu subscript is shown, its text, and its menu and operate ids. Only
 * operateId has a setter. showable, text and menuId have getters alone, so in this class they stay
 * false or null after the no-arg constructor.
 */
package in.fenmevan.nearbymerchant.model;

public class HomeMenuSubscriptModel {
    private boolean showable;
    private String text;
    private String menuId;
    private String operateId;

    public HomeMenuSubscriptModel() {
    }

    public String getOperateId() {
        return operateId;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public boolean isShowable() {
        return showable;
    }

    public String getText() {
        return text;
    }

    public String getMenuId() {
        return menuId;
    }

    /**
     * Prints showable under the key isShow.
     */
    @Override
    public String toString() {
        return "HomeMenuSubscript{" +
                "isShow=" + showable +
                ", text='" + text + '\'' +
                ", menuId='" + menuId + '\'' +
                ", operateId='" + operateId + '\'' +
                '}';
    }
}
