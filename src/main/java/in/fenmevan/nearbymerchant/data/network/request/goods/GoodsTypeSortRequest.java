/*
 * Holds a string list under cates; it can be set but is never read here.
 */
package in.fenmevan.nearbymerchant.data.network.request.goods;

import java.util.List;

public class GoodsTypeSortRequest {
    private List<String> cates;

    public void setCates(List<String> cates) {
        this.cates = cates;
    }
}
