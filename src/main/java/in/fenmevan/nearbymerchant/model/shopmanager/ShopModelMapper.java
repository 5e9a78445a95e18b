/*
 * Converts shop entities from the data layer into ShopModel objects, either one at a time or as a
 * whole list. The list overload sends each element through the single-entity overload, so both
 * paths share one set of field rules. For each optional field, a null entity value leaves the
 * model's default in place, and any other value replaces it. The no-argument constructor is marked
 * @Inject so Dagger can create it, and ShopModelMapper_Factory does so.
 */
package in.fenmevan.nearbymerchant.model.shopmanager;

import android.net.Uri;

import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商圈映射类.
 *
 */

public class ShopModelMapper {
    @Inject
    public ShopModelMapper(){

    }

    /**
     * 将商圈实体列表转为商圈列表类.
     * @param shopList      商圈实体列表
     * @return              商圈列表类
     */
    public List<ShopModel> map(List<ShopEntity> shopList){
        //初始化商圈列表
        List<ShopModel> shopModelList = new ArrayList<ShopModel>(shopList.size());

        //遍历商圈实体列表，转换为列表类
        for(ShopEntity shop : shopList){
            // The output keeps the input's order and size; a null shopList fails at size() before
            // the loop, and a null element fails in the single-entity overload.
            shopModelList.add(map(shop));
        }

        //返回商圈列表类
        return shopModelList;
    }

    /**
     * 将商圈实体转换为商圈列表类.
     * @param shop      商圈实体
     * @return          商圈列表类
     */
    public ShopModel map(ShopEntity shop){
        //初始化商圈
        ShopModel shopModel = new ShopModel(shop.getShopid());

        //根据实体内容设定列表
        if(shop.getLogo() != null){
            // Only a non-null logo string is turned into a Uri; otherwise shopLogoUri stays null,
            // unlike the text fields, which default to "".
            shopModel.setShopLogoUri(Uri.parse(shop.getLogo()));  //Logo
        }
        // The remaining fields follow one pattern: null keeps the model default, while any
        // non-null value, even "", overwrites it.
        if(shop.getShopname() != null){
            shopModel.setShopName(shop.getShopname());            //商圈名称
        }
        if(shop.getLogin_account() != null){
            shopModel.setShopAccount(shop.getLogin_account());    //商圈账号
        }
        if(shop.getAudit_flag() != null){
            // For example, an entity with no audit flag leaves auditStatus at its default "0".
            shopModel.setAuditStatus(shop.getAudit_flag());       //商圈状态
        }
        if(shop.getAudit_str() != null){
            shopModel.setAuditStatusDesc(shop.getAudit_str());
        }
        if(shop.getAudit_fail_reason() != null){
            shopModel.setErrorReason(shop.getAudit_fail_reason());//错误原因
        }
        if(shop.getRegister_time() != null){
            shopModel.setRegisterTime(shop.getRegister_time());   //注册日期
        }
        if(shop.getTelephone() != null){
            shopModel.setShopMobile(shop.getTelephone());         //电话号码
        }
        if(shop.getAddress() != null){
            shopModel.setShopAddress(shop.getAddress());          //店铺地址
        }
        if(shop.getPayee() != null){
            shopModel.setPayee(shop.getPayee());                  //姓名
        }
        if(shop.getBank_account() != null){
            shopModel.setBankAccount(shop.getBank_account());     //银行卡号
        }
        if(shop.getBranch_bank_name() != null){
            // The model's bank name comes from the entity's branch bank name field.
            shopModel.setBankName(shop.getBranch_bank_name());    //银行名称
        }
        if(shop.getQrcode() != null){
            shopModel.setQrcodeUrl(shop.getQrcode());             //二维码图片url地址
        }

        //返回商圈列表类
        return shopModel;
    }
}
