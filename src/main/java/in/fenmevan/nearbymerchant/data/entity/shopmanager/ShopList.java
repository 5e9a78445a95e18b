/*
 * Wraps the list of ShopEntity records under the shops field.
 */
package in.fenmevan.nearbymerchant.data.entity.shopmanager;

import java.util.List;

public class ShopList {
    private List<ShopEntity> shops;

    public List<ShopEntity> getShops() {
        return shops;
    }
}
