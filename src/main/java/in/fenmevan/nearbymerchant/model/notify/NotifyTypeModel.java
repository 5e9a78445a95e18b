/*
 * Describes one notification type offered to the merchant: its id, icon Uri, title, description,
 * usage-limit text, how many times it has been used, and whether a new one can be created.
 * NotifyModelMapper fills it from the type list entities.
 */
package in.fenmevan.nearbymerchant.model.notify;

import android.net.Uri;

public class NotifyTypeModel {

    /**
     * Named id values for the three notification kinds, for comparing against the id field.
     */
    public static final int NOTIFY_TYPE_COUPON = 1;
    public static final int NOTIFY_TYPE_MARKET = 2;
    public static final int NOTIFY_TYPE_SPECIAL_SALE = 3;

    /**
     * Copied directly from the entity's id.
     */
    private int id;
    private Uri icon;
    private String title;
    private String des;
    /**
     * Already-formatted text showing used count against the maximum.
     */
    private String limitDes;
    /**
     * False once the type has used its coupon, so the screen can block creating another.
     */
    private boolean createAble;
    private int usedCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Uri getIcon() {
        return icon;
    }

    public void setIcon(Uri icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLimitDes() {
        return limitDes;
    }

    public void setLimitDes(String limitDes) {
        this.limitDes = limitDes;
    }

    public boolean isCreateAble() {
        return createAble;
    }

    public void setCreateAble(boolean createAble) {
        this.createAble = createAble;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }
}
