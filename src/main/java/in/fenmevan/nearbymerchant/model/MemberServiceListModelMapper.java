/*
 * Maps a member service list entity to a MemberServiceListModel built from its first goods entry.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceListEntity;

import javax.inject.Inject;

public class MemberServiceListModelMapper {

    /**
     * Injectable constructor; the mapper holds no state.
     */
    @Inject
    public MemberServiceListModelMapper() {
    }

    /**
     * Returns null when the entity is null or its goods list is null or empty. Otherwise only the
     * first goods entry is used and any later ones are ignored. It is static, so callers need no
     * injected instance.
     */
    public static MemberServiceListModel transfer(MemberServiceListEntity memberServiceListEntity) {
        MemberServiceListModel memberServiceListModel = new MemberServiceListModel();

        if (memberServiceListEntity == null || memberServiceListEntity.getGoods() == null || memberServiceListEntity.getGoods().size() == 0) {
            return null;
        }

        MemberServiceListEntity.GoodsBean goodsBean = memberServiceListEntity.getGoods().get(0);
        memberServiceListModel.setGoods(goodsBean.getServices());
        memberServiceListModel.setPrices(goodsBean.getPrice());
        memberServiceListModel.setGoodsCode(goodsBean.getCode());

        return memberServiceListModel;
    }
}
