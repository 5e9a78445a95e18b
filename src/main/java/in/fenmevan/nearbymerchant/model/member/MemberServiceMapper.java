/*
 * Converts the server's member-service entity into a MemberServiceModel: the current plan code,
 * title, icon URL, expiry date and shop name, plus one ServiceGroupModel per up_goods entry with
 * its services. The shop name comes from UserCache through the injected Context, not from the
 * entity. payinfo must be non-null, or the first read throws.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceEntity;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberServiceMapper {

  private Context context;
  private static int requestSeq = 0;

  @Inject
  public MemberServiceMapper(Context context) {
    this.context = context;
  }

  public MemberServiceModel transfer(MemberServiceEntity entity){
    MemberServiceModel model = new MemberServiceModel();
    String currentStatus = entity.getPayinfo().getCode();
    model.setCurrentStatus(currentStatus);
    // Only the codes "card", "v1" and "v2" set the renew flag: card hides it, and v1 and v2 show
    // it. Any other code leaves the default false.
    if (MemberServiceModel.GoodsCode.FREE.equals(currentStatus)){
      model.setShowRenewLayout(false);
    }else if (MemberServiceModel.GoodsCode.BASIC.equals(currentStatus)){
      model.setShowRenewLayout(true);
    }else if (MemberServiceModel.GoodsCode.VIP.equals(currentStatus)){
      model.setShowRenewLayout(true);
    }

    model.setCurrentServiceTitle(entity.getPayinfo().getName());
    model.setCurrentServiceIconUrl(entity.getPayinfo().getLogo_url());
    // The expiry is converted from yyyy-MM-dd HH:mm:ss to yyyy.MM.dd only when non-empty. A null
    // or empty expiry leaves validTime null.
    String expire = entity.getPayinfo().getExpire_time();
    if (!TextUtils.isEmpty(expire)){
      String changeTime = DateUtil.transferFormat(expire, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
      model.setValidTime(changeTime);
    }
    model.setShopName(UserCache.getInstance(context).getShopName());

    /*功能列表处理*/
    List<ServiceGroupModel> serviceGroupModels = new ArrayList<>();
    // Builds one ServiceGroupModel per up_goods entry, in server order, with the group id taken
    // from the goods logo URL. A null up_goods or services list throws NullPointerException.
    for (int i = 0; i < entity.getUp_goods().size(); i++) {
      ServiceGroupModel serviceGroupModel = new ServiceGroupModel();
      MemberServiceEntity.UpGoodsEntity upGoodsEntity = entity.getUp_goods().get(i);
      serviceGroupModel.setColor(upGoodsEntity.getColor());
      serviceGroupModel.setId(upGoodsEntity.getLogo_url());
      serviceGroupModel.setName(upGoodsEntity.getPg_name());

      List<MchtServiceModel> serviceModels = new ArrayList<>();
      List<MemberServiceEntity.UpGoodsEntity.ServicesEntity> serviceEntityList = upGoodsEntity.getServices();
      for (int j = 0; j < serviceEntityList.size(); j++) {
        MchtServiceModel serviceModel = new MchtServiceModel();
        MemberServiceEntity.UpGoodsEntity.ServicesEntity servicesEntity = serviceEntityList.get(j);
        serviceModel.setName(servicesEntity.getTitle());
        // A service's id is its title, so two services with the same title share an id.
        serviceModel.setId(servicesEntity.getTitle());
        serviceModel.setClickUrl(servicesEntity.getInfo_url());
        serviceModel.setIcon(servicesEntity.getIcon_url());
        serviceModels.add(serviceModel);
      }
      serviceGroupModel.setServices(serviceModels);
      serviceGroupModels.add(serviceGroupModel);
    }

    model.setServices(serviceGroupModels);
    return model;
  }
}
