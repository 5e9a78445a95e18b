/*
 * Builds a MemberPayDetailModel from one of two sources: a MemberPayPcl passed between screens, or
 * a MemberServiceChooseEntity from the server. Both overloads format money through the yuan
 * placeholder string of the injected Context and write the expiry in the yyyy.MM.dd pattern. Only
 * the entity overload also fills the codes, the icon URL and a ServiceGroupModel with its
 * services.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceChooseEntity;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberPayDetailModelMapper {

  /**
   * Used for string resources here and passed on to MoneyUtil for conversion.
   */
  private Context context;

  @Inject
  public MemberPayDetailModelMapper(Context context) {
    this.context = context;
  }


  /**
   * Parcel overload: the payable amount is derived rather than read, by having MathUtil subtract
   * the discount from the original price as strings. For example, originPrice 30 and cheapedMoney
   * 5 give a payable of 25 before it is wrapped in the yuan placeholder.
   */
  public MemberPayDetailModel transfer(MemberPayPcl pcl){
    MemberPayDetailModel model = new MemberPayDetailModel();
    model.setGoodsName(pcl.getGoodsName());
    String actualPriceStr = MathUtil.subtract(pcl.getOriginPrice(), pcl.getCheapedMoney());
    model.setActualMoney(context.getString(R.string.common_placeholder_yuan, actualPriceStr));
    // Null, empty or the exact string "0" gives an empty discount text. A value such as "0.00"
    // does not match and goes to the else branch.
    if (TextUtils.isEmpty(pcl.getCheapedMoney()) || pcl.getCheapedMoney().equalsIgnoreCase("0")){
      model.setCheapMoney("");
    }else {
      model.setCheapMoney(context.getString(R.string.common_placeholder_yuan, pcl.getCheapedMoney()));
    }
    model.setOriginMoney(context.getString(R.string.common_placeholder_yuan, pcl.getOriginPrice()));
    // In the parcel the expiry is already a long timestamp, so it is only formatted.
    model.setExpireTime(DateUtil.longToStr(pcl.getMemberExpireTime(), "yyyy.MM.dd"));
    return model;
  }

  /**
   * Entity overload: goods_info and its price must be non-null, or these reads throw
   * NullPointerException. The name and price code come from the nested price, and the goods code
   * comes from goods_info.
   */
  public MemberPayDetailModel transfer(MemberServiceChooseEntity entity){
    MemberPayDetailModel model = new MemberPayDetailModel();
    MemberServiceChooseEntity.GoodsInfoEntity.PriceEntity priceEntity =
            entity.getGoods_info().getPrice();
    model.setGoodsName(priceEntity.getGoods_name());
    model.setGoodsCode(entity.getGoods_info().getCode());
    model.setPriceCode(priceEntity.getCode());

    // The payable amount is the order's txamt and the original is the price's amt, each converted
    // by MoneyUtil.convertFromUnitPrice. Unlike the parcel path, the payable amount is read here,
    // not computed.
    model.setActualMoney(context.getString(R.string.common_placeholder_yuan,
            MoneyUtil.convertFromUnitPrice(entity.getTxamt(), context)));
    model.setOriginMoney(context.getString(R.string.common_placeholder_yuan,
            MoneyUtil.convertFromUnitPrice(priceEntity.getAmt(), context)));
    // A promo amount of 0 leaves the discount null. Any other value is set to the converted amount
    // without the yuan placeholder.
    if (0 == entity.getPromo_amt()){

    }else {
      model.setCheapMoney(MoneyUtil.convertFromUnitPrice(entity.getPromo_amt(), context));
    }

    // The server expiry string in yyyy-MM-dd HH:mm:ss is parsed to a long and then formatted as
    // yyyy.MM.dd.
    long longDate =
            DateUtil.strToLong(entity.getExpire_time(), "yyyy-MM-dd HH:mm:ss");
    model.setExpireTime(DateUtil.longToStr(longDate, "yyyy.MM.dd"));
    model.setServiceIconUrl(entity.getGoods_info().getLogo_url());

    // Turns goods_info's services into one ServiceGroupModel that carries the goods color and
    // pg_name. Each service maps title to name, icon_url to icon and info_url to click URL, in
    // list order. A null services list throws.
    List<MemberServiceChooseEntity.GoodsInfoEntity.ServicesEntity> services =
            entity.getGoods_info().getServices();
    ServiceGroupModel serviceGroupModel = new ServiceGroupModel();
    serviceGroupModel.setColor(entity.getGoods_info().getColor());
    serviceGroupModel.setName(entity.getGoods_info().getPg_name());
    List<MchtServiceModel> list = new ArrayList<>();
    for (int i = 0; i < services.size(); i++) {
      MemberServiceChooseEntity.GoodsInfoEntity.ServicesEntity servicesEntity =
              services.get(i);
      MchtServiceModel mchtServiceModel = new MchtServiceModel();
      mchtServiceModel.setIcon(servicesEntity.getIcon_url());
      mchtServiceModel.setName(servicesEntity.getTitle());
      mchtServiceModel.setClickUrl(servicesEntity.getInfo_url());
      list.add(mchtServiceModel);
    }
    serviceGroupModel.setServices(list);
    model.setServiceGroupModel(serviceGroupModel);
    return model;
  }

}
