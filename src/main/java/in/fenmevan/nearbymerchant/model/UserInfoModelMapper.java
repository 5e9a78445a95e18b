/*
 * Converts the user-info entity into a UserInfoModel and later enriches that same model from two
 * other sources. transfer must run first. It builds modules and services, drops the HJ0019 service
 * when printing is unsupported, and records the user id and audit data as side effects.
 * attachStatsToMemberModuleModels then adds notes to module 0 and sets the account status.
 * attachSubscriptToOtherModuleModel marks one service in module 1 with a recommendation. Both
 * attach methods edit the passed model in place and return it.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.data.entity.UserInfoEntity;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserInfoModelMapper {
    public static UserInfoModel transfer(Context context,UserInfoEntity userInfoEntity){
        // Read once before the loops; it decides whether the HJ0019 service survives filtering.
        boolean needPrint = SettingConfigUtils.isSupportPrint(context);
        List<UserInfoEntity.ModulesBean> modulesEntity = userInfoEntity.getModules();
        List<UserInfoModel.ModulesModel> moduleModels = new ArrayList<>();

        // A null module list from the entity throws here; an empty list yields a model with no
        // modules.
        int size = modulesEntity.size();
        for (int i = 0; i < size; i++) {
            UserInfoEntity.ModulesBean modulesBean = modulesEntity.get(i);
            UserInfoModel.ModulesModel modelModule = new UserInfoModel.ModulesModel();
            // Calling equals on the constant means a null module string falls through to the else
            // branch and gets type 4, the same as default.
            if ("member".equals(modulesBean.getModule())) {
                modelModule.setModuleType(1);
            } else if ("special".equals(modulesBean.getModule())) {
                modelModule.setModuleType(2);
            } else if ("diancan".equals(modulesBean.getModule())) {
                modelModule.setModuleType(3);
            } else if ("default".equals(modulesBean.getModule())) {
                modelModule.setModuleType(4);
            }else{
                modelModule.setModuleType(4);
            }
            modelModule.setName(modulesBean.getName());
            modelModule.setModule(modulesBean.getModule());
            List<UserInfoEntity.ModulesBean.ServicesBean> serviceEntities = modulesBean.getServices();
            List<UserInfoModel.ModulesModel.ServicesModel> serviceModels = new ArrayList<>();
            boolean isSupportPrint;
            // A null services list throws NullPointerException when this loop starts.
            for (UserInfoEntity.ModulesBean.ServicesBean serviceEntity : serviceEntities) {
                String code = serviceEntity.getCode();
                // Services with a null or empty code are always kept; only HJ0019 is dropped, and
                // only when needPrint is false.
                isSupportPrint =true;
                if(!TextUtils.isEmpty(code)){
                    // the print service is hidden on devices without print support
                    isSupportPrint = !(code.equals("HJ0019") && !needPrint);
                }

                if(isSupportPrint) {
                    UserInfoModel.ModulesModel.ServicesModel serviceModel = new UserInfoModel.ModulesModel.ServicesModel();
                    serviceModel.setCode(code);
                    serviceModel.setName(serviceEntity.getName());
                    // Uri.parse needs a non-null icon string, so a service without an icon throws
                    // here.
                    serviceModel.setIcon(Uri.parse(serviceEntity.getIcon()));
                    serviceModel.setLink(serviceEntity.getLink());
                    // An empty or missing note leaves the Spanned note null rather than storing
                    // empty styled text.
                    if(!TextUtils.isEmpty(serviceEntity.getNote())){
                        serviceModel.setNote(Html.fromHtml(serviceEntity.getNote()));
                    }
                    serviceModels.add(serviceModel);
                }
            }
            modelModule.setServices(serviceModels);
            moduleModels.add(modelModule);
        }
        UserInfoModel model = new UserInfoModel();
        model.setModules(moduleModels);
        // The entity must carry shop info; a null shop info object throws.
        model.setShopName(userInfoEntity.getShop_info().getShopname());
        String userId = String.valueOf(userInfoEntity.getUserid());
        model.setUserId(userId);

        // Any balance_enable value other than 0 or 1 leaves showBalance at its default false.
        if (userInfoEntity.getBalance_enable() == 1) {
            model.setShowBalance(true);
        }else if(userInfoEntity.getBalance_enable() == 0){
            model.setShowBalance(false);
        }
        //保存用户状态等信息
        SpManager spManager = new SpManager(context);
        // The same user id string is registered with the statistics library and added to the log
        // library as the extra parameter user_id.
        NearStatistic.setUserId(context.getApplicationContext(), userId);
        CyrabexLogLibrary.getInstance().addExtraParam("user_id", userId);
        // Keys are suffixed with the user id, so each user's audit state and title are stored
        // separately; for example, user 42 writes the key int_audit_state42.
        spManager.save("int_audit_state" + userId, userInfoEntity.getAudit_state());
        spManager.save("string_audit_title" + userId, userInfoEntity.getAudit_title());
        // Only an audit_update value of exactly 1 sets the flag.
        model.setAuditUpdate(userInfoEntity.getAudit_update() == 1);
        return model;
    }
    /**
     * Fills module 0's note and link, and its services' notes, from the modules and services
     * objects of a JSON response, then sets the account status from mchnt_info; a null model is
     * returned as null.
     */
    public static UserInfoModel attachStatsToMemberModuleModels(UserInfoModel userModel, JSONObject response) {
        //更新数据model
        UserInfoModel userInfoModel = userModel;
        if(userInfoModel == null){
            userInfoModel = null;
        }else {
            List<UserInfoModel.ModulesModel> modulesModels = userModel.getModules();
            // Notes are attached only when there is at least one module and a response; the status
            // step below still runs when the module list is empty.
            if (modulesModels != null && modulesModels.size() > 0 && response != null) {
                // The response is expected to hold modules and services objects, and modules must
                // have an entry keyed by module 0's module string, because optJSONObject returns
                // null for a missing key and these results are used directly.
                JSONObject jsonModules = response.optJSONObject("modules");
                JSONObject jsonServices = response.optJSONObject("services");

                UserInfoModel.ModulesModel modulesModel = modulesModels.get(0);
                JSONObject jsonModule = jsonModules.optJSONObject(modulesModel.getModule());
                // optString returns an empty string when title or link is absent, so the note
                // becomes empty rather than null.
                modulesModel.setNote(jsonModule.optString("title"));
                modulesModel.setNoteLink(jsonModule.optString("link"));

                List<UserInfoModel.ModulesModel.ServicesModel> serviceModelModels = modulesModel.getServices();

                if (serviceModelModels != null) {
                    int size = serviceModelModels.size();
                    for (int i = 0; i < size; i++) {
                        String serviceCode = serviceModelModels.get(i).getCode();
                        // Services whose code is not a key in services keep the note that transfer
                        // set.
                        if (jsonServices.has(serviceCode)) {
                            serviceModelModels.get(i).setNote(Html.fromHtml(jsonServices.optString(serviceCode)));
                        }
                    }
                }
                modulesModel.setServices(serviceModelModels);
                modulesModels.set(0, modulesModel);
                userInfoModel.setModules(modulesModels);
            }
            if (response != null) {
                // mchnt_info must be present whenever a response is given.
                JSONObject mchntInfo = response.optJSONObject("mchnt_info");
                if (mchntInfo.optInt("overdue") == 1
                        && (mchntInfo.optInt("status") == 1
                        || mchntInfo.optInt("status") == 2)) {
                    userInfoModel.setStatus(1);
                    userInfoModel.setNote(mchntInfo.optString("note"));
                }
                // Status 0 or 1 maps to model status 3, and 2 maps to 2; other values keep any
                // earlier result. For example, overdue 1 with status 1 first sets 1 and the note,
                // then ends at status 3 with the note kept.
                if (mchntInfo.optInt("status") == 0
                        || mchntInfo.optInt("status") == 1) {
                    userInfoModel.setStatus(3);
                } else if (mchntInfo.optInt("status") == 2) {
                    userInfoModel.setStatus(2);
                }
            }
        }
        return userInfoModel;
    }

    /**
     * Finds the first service in module 1 whose code equals the subscript's menu id and gives it
     * the badge text and operate id; nothing changes if the subscript is not showable or no code
     * matches.
     */
    public static UserInfoModel attachSubscriptToOtherModuleModel(UserInfoModel userInfoModel, HomeMenuSubscriptModel subscriptModel){
        //更新用户页面数据
        List<UserInfoModel.ModulesModel> modulesModels = userInfoModel.getModules();
        // Needs at least two modules; with one or none, the model is returned unchanged.
        if (modulesModels != null && modulesModels.size() > 1 && subscriptModel != null) {
            List<UserInfoModel.ModulesModel.ServicesModel> servicesModels = modulesModels.get(1).getServices();
            if ( subscriptModel.isShowable() && servicesModels != null) {
                for (int i = 0; i < servicesModels.size(); i++) {
                    // Every service code checked here must be non-null; the loop stops at the
                    // first match, so at most one service is marked.
                    if (servicesModels.get(i).getCode().equals(subscriptModel.getMenuId())) {
                        servicesModels.get(i).setHasRecommendView(true);
                        servicesModels.get(i).setRecommendText(subscriptModel.getText());
                        servicesModels.get(i).setRecommendId(subscriptModel.getOperateId());
                        break;
                    }
                }
            }
            modulesModels.get(1).setServices(servicesModels);
            userInfoModel.setModules(modulesModels);
        }
        return userInfoModel;
    }
}
