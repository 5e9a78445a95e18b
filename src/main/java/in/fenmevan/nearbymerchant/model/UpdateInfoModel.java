/*
 * Holds six fields describing an app update: five strings and an integer status. It carries them
 * between Android components as a Parcelable. Instances are filled either through the setters or
 * all at once by clone from an AppInitEntity.AndroidUpdate. The Parcel constructor, reached
 * through CREATOR, rebuilds an instance from what writeToParcel wrote.
 */
package in.fenmevan.nearbymerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;

public class UpdateInfoModel implements Parcelable {


    private String packageMd5;
    private String lastVersion;
    private String updateDesc;
    private String packageSize;
    /**
     * The only non-string field, so it is the only one written and read with writeInt/readInt
     * rather than writeString/readString.
     */
    private int updateStatus;
    private String packageUrl;

    public String getPackage_md5() {
        return packageMd5;
    }

    public void setPackage_md5(String packageMd5) {
        this.packageMd5 = packageMd5;
    }

    public String getLast_version() {
        return lastVersion;
    }

    public void setLast_version(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public String getUpdate_desc() {
        return updateDesc;
    }

    public void setUpdate_desc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getPackage_size() {
        return packageSize;
    }

    public void setPackage_size(String packageSize) {
        this.packageSize = packageSize;
    }

    public int getUpdate_status() {
        return updateStatus;
    }

    public void setUpdate_status(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getPackage_url() {
        return packageUrl;
    }

    public void setPackage_url(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    /**
     * Labels use the underscore getter names, not the field names, and string values are wrapped
     * in single quotes; a null field prints as null.
     */
    @Override
    public String toString() {
        return "UpdateInfo{" +
                "package_md5='" + packageMd5 + '\'' +
                ", last_version='" + lastVersion + '\'' +
                ", update_desc='" + updateDesc + '\'' +
                ", package_size='" + packageSize + '\'' +
                ", update_status=" + updateStatus +
                ", package_url='" + packageUrl + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and an int, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; swapping
        // two string writes would swap their values on the reading side, and moving writeInt would
        // misalign every read after it.
        dest.writeString(this.packageMd5);
        dest.writeString(this.lastVersion);
        dest.writeString(this.updateDesc);
        dest.writeString(this.packageSize);
        dest.writeInt(this.updateStatus);
        dest.writeString(this.packageUrl);
    }

    public UpdateInfoModel() {
    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them; a null string written is read
     * back as null.
     */
    protected UpdateInfoModel(Parcel in) {
        this.packageMd5 = in.readString();
        this.lastVersion = in.readString();
        this.updateDesc = in.readString();
        this.packageSize = in.readString();
        this.updateStatus = in.readInt();
        this.packageUrl = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<UpdateInfoModel> CREATOR = new Parcelable.Creator<UpdateInfoModel>() {
        @Override
        public UpdateInfoModel createFromParcel(Parcel source) {
            return new UpdateInfoModel(source);
        }

        @Override
        public UpdateInfoModel[] newArray(int size) {
            return new UpdateInfoModel[size];
        }
    };

    /**
     * Copies the six fields one to one into a new model and keeps no reference to the entity; a
     * null argument throws NullPointerException on the first getter.
     */
    public static UpdateInfoModel clone(AppInitEntity.AndroidUpdate androidUpdate){
        UpdateInfoModel updateInfoModel=new UpdateInfoModel();
        updateInfoModel.setPackage_md5(androidUpdate.getPackage_md5());
        updateInfoModel.setLast_version(androidUpdate.getLast_version());
        updateInfoModel.setUpdate_desc(androidUpdate.getUpdate_desc());
        updateInfoModel.setPackage_size(androidUpdate.getPackage_size());
        updateInfoModel.setUpdate_status(androidUpdate.getUpdate_status());
        updateInfoModel.setPackage_url(androidUpdate.getPackage_url());
        return updateInfoModel;
    }
}
