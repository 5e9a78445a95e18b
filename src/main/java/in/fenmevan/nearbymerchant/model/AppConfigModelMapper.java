/*
 * Turns the server's AppConfigEntity into an AppConfigModel in one transfer call. On the way it
 * writes several values straight into SpManager: the hybrid page map, the trade-statistics flag,
 * the client-log upload flag, the share dialog JSON and the coupon guide video URL. transfer fills
 * the model section by section, delegating the start page to toAppInitModel and the header
 * buttons, banner and notice to toHomeAppConfigModel, whose fill helpers copy entity fields into
 * the target models. Because of those writes, calling transfer changes stored settings even if the
 * returned model is never saved.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.model.home.Banner;
import in.fenmevan.nearbymerchant.model.home.BannerConfig;
import in.fenmevan.nearbymerchant.model.home.HomeAppConfigModel;
import in.fenmevan.nearbymerchant.model.pay.NotifyMsgModel;
import in.fenmevan.nearbymerchant.utils.CompareUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * AppStart时需要根据接口文档里面的字段，拼装出来的模板数据
 */
public class AppConfigModelMapper {

    /**
     * Used for SpManager access and for the string resources of the default header buttons.
     */
    private Context context;

    @Inject
    AppConfigModelMapper(Context context) {
        this.context = context;
    }

    /**
     * 这个类里面都是拼装解析过程代码，根据不同的页面或者功能块分块，大家注意关联性不要混在一起，谢谢
     */
    public AppConfigModel transfer(AppConfigEntity appConfig) {
        // A fresh model starts with AppConfigModel's field defaults, and each section below
        // overrides only what the entity supplies. appConfig is dereferenced at once, so it must
        // not be null.
        AppConfigModel model = new AppConfigModel();

        // HybridZip模板的更新配置
        AppConfigEntity.ZipConfEntity res_zip_conf = appConfig.getZip_conf();
        // A missing zip_conf, or any need_update other than "1" ignoring case, means no forced
        // update; for example, "1" gives true, while "0" or "yes" gives false.
        if (res_zip_conf != null && res_zip_conf.getNeed_update() != null) {
            if (res_zip_conf.getNeed_update().equalsIgnoreCase("1")) {
                model.setForceUpdate(true);
            } else {
                model.setForceUpdate(false);
            }
        } else {
            model.setForceUpdate(false);
        }
        SpManager spManager = SpManager.getInstance(context);
        // The tag stored under hybrid_update_zip_tag is the baseline. h5NeedUpdate is set only
        // when CompareUtil.compareStrOfInt, given a dot separator regex, ranks the server tag
        // above it.
        String curTag = spManager.getString("hybrid_update_zip_tag", "");
        if (res_zip_conf != null && CompareUtil.compareStrOfInt(res_zip_conf.getTag(), curTag, "\\.") > 0) {
            model.setH5NeedUpdate(true);
        } else {
            model.setH5NeedUpdate(false);
        }
        // Tag and download URL are copied whenever zip_conf exists, whether or not an update is
        // due. The pages JSON overwrites hybrid_update_map_jsonstr only when present.
        if (res_zip_conf != null) {
            model.setTag(res_zip_conf.getTag());
            model.setUpdateZipDownloadUrl(res_zip_conf.getZip_url());
            if (res_zip_conf.getPages() != null) {
                spManager.save("hybrid_update_map_jsonstr", res_zip_conf.getPages());
            }
        }

        // 收银通道
        List<String> sequence = appConfig.getPay_sequence();
        // With no pay_sequence, all three channels keep their default true. With one such as
        // ["wx","alipay"], only Baidu pay is hidden. Matching uses exact strings.
        if (sequence != null) {
            if (!sequence.contains("alipay")) {
                model.setPayIsShowAlipay(false);
            }
            if (!sequence.contains("wx")) {
                model.setPayIsShowWxPay(false);
            }
            if (!sequence.contains("baidu")) {
                model.setPayIsShowBaiduPay(false);
            }
        }
        // Copied even when null; the cache then substitutes its "wx"/"alipay" defaults.
        model.setSupportPayType(appConfig.getPay_sequence());

        // 营销、优惠券的数字配置
        AppConfigEntity.ActivityInfo coupon = appConfig.getActivity_info();
        // All three limits are overwritten together when activity_info exists.
        if (coupon != null) {
            model.setCouponExpireDays(coupon.getLimit_expire_time());
            model.setCouponMaxPayCouponCount(coupon.getLimit_sponsor_num());
            model.setCouponMaxShareCouponCount(coupon.getLimit_share_num());
        }

        // 收单收银列表的模板配置
        model.setTradeConfigs(appConfig.getTrade_config());
        // Any nonzero integer enables the switch; only 0 hides it.
        model.setShowResetPwdInRefund(appConfig.getShow_reset_pwd() == 0 ? false : true);
        model.setShowCreateMemberNotifyBtn(appConfig.getShow_create_notify() == 0 ? false : true);

        // Both sub-models are always built, so the result never carries a null appInitModel or
        // homeAppConfigModel.
        model.setAppInitModel(toAppInitModel(appConfig));
        model.setHomeAppConfigModel(toHomeAppConfigModel(appConfig));

        // 是否显示交易记录中的汇总信息
        saveTradeStatisticFlag(appConfig.getTrade_statistics());

        // 是否上报错误日志
        if (appConfig.getClient_log() != null) {
            // The upload flag is written only when client_log is present; otherwise the value
            // stored earlier stays.
            saveUploadClientLog(appConfig.getClient_log().getIs_upload());
        }

        return model;
    }

    /**
     * Builds the home model. Header buttons are always set, from the server list or three
     * defaults. A banner is added only when home_banner has an image list, and a page notice only
     * when important_notice exists and passes fillImportantNotice's checks.
     */
    private HomeAppConfigModel toHomeAppConfigModel(AppConfigEntity appConfig) {
        HomeAppConfigModel model = new HomeAppConfigModel();
        fillHomeHeadButtons(model, appConfig);
        if (appConfig.getHome_banner() != null) {
            List<AppConfigEntity.HomeBannerBean.ImgsBean> imgsBeans = appConfig.getHome_banner().getImgs();
            if (imgsBeans != null) {
                // The two arrays are parallel: position i holds the image and click URL of the
                // same entry, which fillBannerConfig relies on when pairing them. An empty imgs
                // list yields a banner config with no banners.
                String[] imgUrls = new String[imgsBeans.size()];
                String[] clickUrls = new String[imgsBeans.size()];
                for (int i = 0; i < imgUrls.length; i++) {
                    imgUrls[i] = imgsBeans.get(i).getImg();
                    clickUrls[i] = imgsBeans.get(i).getClick_url();
                }

                fillBannerConfig(model, appConfig.getHome_banner().getTitle()
                        , appConfig.getHome_banner().getColor()
                        , appConfig.getHome_banner().getTime(), imgUrls, clickUrls);
            }
        }
        if (appConfig.getImportant_notice() != null) {
            // A notice without a target keeps an empty click URL, so no ">>" suffix is added.
            String clickUrl = "";
            if (appConfig.getImportant_notice().getTarget() != null) {
                clickUrl = appConfig.getImportant_notice().getTarget().getClick_url();
            }
            fillImportantNotice(model
                    , appConfig.getImportant_notice().getId()
                    , appConfig.getImportant_notice().getStart_time()
                    , appConfig.getImportant_notice().getEnd_time()
                    , appConfig.getImportant_notice().getContent()
                    , clickUrl);
        }
        return model;
    }

    private void fillHomeHeadButtons(HomeAppConfigModel model, AppConfigEntity appConfig) {
        List<AppConfigEntity.HeadServiceBean> headServiceBeans = appConfig.getHead_service();
        // A null or empty head_service list falls back to the three built-in buttons. Otherwise
        // each server entry maps link, icon and name in the server's order, with no default
        // buttons mixed in.
        if (headServiceBeans != null && headServiceBeans.size() != 0) {
            List<HomeAppConfigModel.HomeHeadBtnModel> homeHeadBtnModels = new ArrayList<>();
            for (int i = 0; i < headServiceBeans.size(); i++) {
                AppConfigEntity.HeadServiceBean headServiceBean = headServiceBeans.get(i);
                HomeAppConfigModel.HomeHeadBtnModel headBtnModel = new HomeAppConfigModel.HomeHeadBtnModel();
                headBtnModel.setBtnClickUrl(headServiceBean.getLink());
                headBtnModel.setBtnIconUrl(headServiceBean.getIcon());
                headBtnModel.setBtnText(headServiceBean.getName());
                homeHeadBtnModels.add(headBtnModel);
            }
            model.setHomeHeadBtnModels(homeHeadBtnModels);
        } else {
            createDefaultHeadBtn(model);
        }
    }

    /**
     * Replaces the model's header buttons with three built-in entries in this order: collection
     * service, trade list and arrival record. They use drawable resource ids instead of icon URLs,
     * and their labels come from string resources.
     */
    public void createDefaultHeadBtn(HomeAppConfigModel model) {
        List<HomeAppConfigModel.HomeHeadBtnModel> homeHeadBtnModels = new ArrayList<>();
        HomeAppConfigModel.HomeHeadBtnModel accquireBtnModel = new HomeAppConfigModel.HomeHeadBtnModel();
        accquireBtnModel.setBtnClickUrl("nearmcht://view-collection-service");
        accquireBtnModel.setBtnIconId(R.drawable.ic_gathering);
        accquireBtnModel.setBtnText(context.getString(R.string.home_accquire));

        HomeAppConfigModel.HomeHeadBtnModel tradelistBtnModel = new HomeAppConfigModel.HomeHeadBtnModel();
        tradelistBtnModel.setBtnClickUrl("nearmcht://view-trade-list");
        tradelistBtnModel.setBtnIconId(R.drawable.ic_trade_list);
        tradelistBtnModel.setBtnText(context.getString(R.string.home_tradelist));

        HomeAppConfigModel.HomeHeadBtnModel recordBtnModel = new HomeAppConfigModel.HomeHeadBtnModel();
        recordBtnModel.setBtnClickUrl("https://merchant-portal.example/near/arrival-record.html");
        recordBtnModel.setBtnIconId(R.drawable.ic_record);
        recordBtnModel.setBtnText(context.getString(R.string.home_account_record));
        homeHeadBtnModels.add(accquireBtnModel);
        homeHeadBtnModels.add(tradelistBtnModel);
        homeHeadBtnModels.add(recordBtnModel);
        model.setHomeHeadBtnModels(homeHeadBtnModels);
    }

    /**
     * Only the start page goes into the returned model; the share config and coupon video URL go
     * to SpManager instead.
     */
    private AppInitModel toAppInitModel(AppConfigEntity appConfig) {
        AppInitModel appInitModel = new AppInitModel();

        // 启动页
        AppConfigEntity.StartPageBean startPage = appConfig.getStart_page();
        if (startPage != null) {
            fillStartPageInfo(appInitModel, startPage.getImg_url(), startPage.getTime(), startPage.getClick_url(), startPage.isShowSkipButton());
        }

        // 分享弹框的配置模板数据
        if (appConfig.getApp_share_conf() != null) {
            // The share config is stored as its Gson JSON string, not as fields of a model.
            String share_info = new Gson().toJson(appConfig.getApp_share_conf());
            saveAppShareInfo(share_info);
        }

        String coupon_video_url = appConfig.getCoupon_notice_video_url();
        // Called even when the entity has no URL, so a video URL is written on every transfer.
        saveCouponGuideVideoUrl(coupon_video_url);

        return appInitModel;
    }

    private void saveUploadClientLog(boolean uploadClientLog) {
        SpManager spManager = SpManager.getInstance(context);
        spManager.save("upload_client_log", uploadClientLog);
    }

    private void saveTradeStatisticFlag(String showTradeListStatisticFlag) {
        SpManager spManager = SpManager.getInstance(context);
        // Stored as the raw server string, with no check for null or empty.
        spManager.save("is_show_tradelist_statistic", showTradeListStatisticFlag);
    }

    private void saveCouponGuideVideoUrl(String couponVideoUrl) {
        // Null or empty falls back to the built-in video URL.
        if (TextUtils.isEmpty(couponVideoUrl)) {
            couponVideoUrl = "http://media-cdn.example/coupon.mp4";
        }
        SpManager.getInstance(context).save("coupon_guide_video_url_download", couponVideoUrl);
    }

    private void saveAppShareInfo(String info) {
        if (!TextUtils.isEmpty(info)) {
            SpManager.getInstance(context).save("app_share_info", info);
        }
    }

    private void fillBannerConfig(HomeAppConfigModel model,
                                  String bannertitle,
                                  String titlecolor,
                                  String time,
                                  String[] imgUrls,
                                  String[] clickUrls) {
        BannerConfig bannerConfig = new BannerConfig();
        // Sized from imgUrls; clickUrls must be at least as long, since both are read with the
        // same index.
        List<Banner> bannerList = new ArrayList<>(imgUrls.length);
        for (int i = 0; i < imgUrls.length; i++) {
            Banner banner = new Banner();
            banner.setImageUrl(imgUrls[i]);
            banner.setClickUrl(clickUrls[i]);
            bannerList.add(banner);
        }
        bannerConfig.setBannerList(bannerList);
        bannerConfig.setBannerTitle(bannertitle);
        bannerConfig.setBannerTitleColor(titlecolor);
        // time is read as seconds and stored as milliseconds; for example, "5" becomes 5000. Empty
        // leaves the interval unset, and a non-numeric value throws NumberFormatException out of
        // transfer.
        if (!TextUtils.isEmpty(time)) {
            bannerConfig.setCarouselInterval(Integer.parseInt(time) * 1000);
        }
        model.setBannerConfig(bannerConfig);
    }

    private void fillImportantNotice(HomeAppConfigModel model,
                                     String id,
                                     String starttime,
                                     String endtime,
                                     String content,
                                     String clickUrl) {
        // A clickable notice gets ">>" appended to its text, so "Maintenance tonight" becomes
        // "Maintenance tonight>>".
        if (!TextUtils.isEmpty(clickUrl)) {
            content = content + ">>";
        }
        // The notice is set only when content and both times are non-empty. Times are parsed with
        // the pattern yyyy-MM-dd HH:mm:ss. The validity flag is computed once here, so it reflects
        // the moment of mapping rather than when the notice is shown.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endtime)) {
            long startTimeLong = DateUtil.strToLong(starttime, "yyyy-MM-dd HH:mm:ss");
            long endTimeLong = DateUtil.strToLong(endtime, "yyyy-MM-dd HH:mm:ss");
            boolean isWithinValidPeriod = isWithinValidPeriod(startTimeLong, endTimeLong);
            model.setPageNotify(new NotifyMsgModel(id, isWithinValidPeriod, content, clickUrl));
        }
    }

    /**
     * The delay is parsed as a plain integer, with no unit conversion, unlike the banner interval.
     * Empty keeps the model's default of 0, and a non-numeric value throws NumberFormatException.
     */
    void fillStartPageInfo(AppInitModel model,
                           String startPageUrl,
                           String startPageDelayTime,
                           String startClickUrl,
                           boolean showSkipButton) {
        model.setStartPageUrl(startPageUrl);
        if (!TextUtils.isEmpty(startPageDelayTime)) {
            model.setStartPageDelayTime(Integer.parseInt(startPageDelayTime));
        }
        model.setClickUrl(startClickUrl);
        model.setShowSkipButton(showSkipButton);
    }

    /**
     * Both bounds are inclusive against the device clock in milliseconds, so a notice whose end
     * equals the current time still counts as valid.
     */
    private boolean isWithinValidPeriod(long startTime, long endTime) {
        long curTimestamp = System.currentTimeMillis();

        return curTimestamp >= startTime && curTimestamp <= endTime;
    }
}
