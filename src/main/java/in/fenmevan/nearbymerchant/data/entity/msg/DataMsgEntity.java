/*
 * Holds a message with id, desc, info_url, img_url, a ctime string and an int type, exposed
 * through getters only.
 */
package in.fenmevan.nearbymerchant.data.entity.msg;

public class DataMsgEntity {
    private String id;
    private String desc;
    private String info_url;
    private String img_url;
    private String ctime;
    /**
     * type reads 0 when never set, which cannot be told apart from a sent 0.
     */
    private int type;

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getInfo_url() {
        return info_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getCtime() {
        return ctime;
    }

    public int getType() {
        return type;
    }
}
