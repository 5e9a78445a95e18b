/*
 * Request body for sortGoodsList: a list of goods, each holding its id and a list of wrapped
 * specification ids.
 */
package in.fenmevan.nearbymerchant.data.network.request.goods;

import java.util.List;

public class GoodsSortRequest
{
    public List<GoodsSort> goods;

    public static class GoodsSort
    {
        public String id;
        public List<SpecificationRequest> spec_list;
    }

    public static class SpecificationRequest
    {
        String id;

        public SpecificationRequest(String id)
        {
            this.id = id;
        }
    }
}
