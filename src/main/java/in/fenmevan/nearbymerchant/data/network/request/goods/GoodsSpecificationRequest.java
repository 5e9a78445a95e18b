/*
 * One spec_list entry of GoodsEditRequest; every field is a public string.
 */
package in.fenmevan.nearbymerchant.data.network.request.goods;

public class GoodsSpecificationRequest {
    public String id;
    public String spec;
    public String txamt;
    public String origamt;
    public String available;
}
