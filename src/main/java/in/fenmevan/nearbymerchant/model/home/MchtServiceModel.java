/*
 * Describes one merchant service entry: its code, icon, name, click target, note and
 * recommendation badge data. It is Parcelable so it can travel inside Android bundles and intents.
 * ServiceGroupModelMapper sets the badge fields from the server subscript and the locally cached
 * tips.
 */
package in.fenmevan.nearbymerchant.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: base service model
 */

public class MchtServiceModel implements Parcelable {

    private String id;//识别code,
    private String icon;
    private String name;
    private String clickUrl;//跳转地址
    private String note;//升级提示

    //是否有推荐小红点（true:有，false:无）
    private boolean hasRecommendView;
    //必要字段(判断是否需要小红点)
    private String recommendText;//推荐语
    /**
     * This is the subscript id that is looked up in the tip cache. hasRecommendView is true when
     * the cache lacks this id. All three badge fields stay unset when there is no subscript or no
     * cached map.
     */
    private String recommendId;//推荐ID(用于是否显示小红点)

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isHasRecommendView() {
        return hasRecommendView;
    }

    public void setHasRecommendView(boolean hasRecommendView) {
        this.hasRecommendView = hasRecommendView;
    }

    public String getRecommendText() {
        return recommendText;
    }

    public void setRecommendText(String recommendText) {
        this.recommendText = recommendText;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }


    @Override
    public String toString() {
        return "MchtServiceModel{"
            + "id='" + id + '\''
            + ", icon=" + icon
            + ", name=" + name
            + ", clickUrl='" + clickUrl + '\''
            + ", note=" + note
            + ", hasRecommendView=" + hasRecommendView
            + ", recommendText='" + recommendText + '\''
            + ", recommendId='" + recommendId + '\''
            + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order, and the Parcel constructor must read them back in
     * exactly that order. The boolean goes out as a single byte, 1 for true and 0 for false. A new
     * field has to be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.icon);
        dest.writeString(this.name);
        dest.writeString(this.clickUrl);
        dest.writeString(this.note);
        dest.writeByte(this.hasRecommendView ? (byte) 1 : (byte) 0);
        dest.writeString(this.recommendText);
        dest.writeString(this.recommendId);
    }

    public MchtServiceModel() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; any nonzero byte becomes true.
     */
    protected MchtServiceModel(Parcel in) {
        this.id = in.readString();
        this.icon = in.readString();
        this.name = in.readString();
        this.clickUrl = in.readString();
        this.note = in.readString();
        this.hasRecommendView = in.readByte() != 0;
        this.recommendText = in.readString();
        this.recommendId = in.readString();
    }

    /**
     * Lets the Android framework rebuild instances and arrays of this class from a Parcel,
     * including entries inside ServiceGroupModel's service list.
     */
    public static final Parcelable.Creator<MchtServiceModel> CREATOR =
        new Parcelable.Creator<MchtServiceModel>() {
            @Override
            public MchtServiceModel createFromParcel(Parcel source) {
                return new MchtServiceModel(source);
            }

            @Override
            public MchtServiceModel[] newArray(int size) {
                return new MchtServiceModel[size];
            }
        };

}
