package in.fenmevan.nearbymerchant.data.entity.member;

/**
 * Order of a member service; the pay screen sends it on as JSON and reads goods_name and txamt.
 */
public class MemberPayTakeOrderEntity {
    private String goods_name;
    private long txamt;
}
