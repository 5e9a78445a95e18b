/*
 * Groups related merchant services under a module id, name and color. It is Parcelable so a whole
 * group, with its services, can be passed between Android components. ServiceGroupModelMapper
 * builds it from a server module entity.
 */
package in.fenmevan.nearbymerchant.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ServiceGroupModel implements Parcelable {

    private String id;//识别code,
    private String color;
    private String name;

    /**
     * Filled by ServiceGroupModelMapper.mapServices, which gives an empty list, not null, when the
     * module has no services.
     */
    private List<MchtServiceModel> services;//子服务

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MchtServiceModel> getServices() {
        return services;
    }

    public void setServices(List<MchtServiceModel> services) {
        this.services = services;
    }


    @Override
    public String toString() {
        return "ServiceGroupModel{"
            + "id='" + id + '\''
            + ", color='" + color + '\''
            + ", name='" + name + '\''
            + ", services=" + services
            + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList stores each MchtServiceModel through its own Parcelable code. The reading
     * constructor must follow the same order: id, color, name, then services.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.color);
        dest.writeString(this.name);
        dest.writeList(this.services);
    }

    public ServiceGroupModel() {
    }

    protected ServiceGroupModel(Parcel in) {
        this.id = in.readString();
        this.color = in.readString();
        this.name = in.readString();
        // readList adds into an existing list, so a fresh ArrayList is created first. The
        // MchtServiceModel class loader lets the Parcel resolve that class when reading.
        this.services = new ArrayList<>();
        in.readList(this.services, MchtServiceModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ServiceGroupModel> CREATOR =
        new Parcelable.Creator<ServiceGroupModel>() {
            @Override
            public ServiceGroupModel createFromParcel(Parcel source) {
                return new ServiceGroupModel(source);
            }

            @Override
            public ServiceGroupModel[] newArray(int size) {
                return new ServiceGroupModel[size];
            }
        };
}
