/*
 * Plain holder for one goods type: a string id, a display name, and a boolean availability that
 * GoodsTypeMapper derives from an integer flag equal to 1.
 */
package in.fenmevan.nearbymerchant.model.goods;

public class GoodsTypeModel {

    private String typeId;
    private String typeName;
    private boolean available;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
