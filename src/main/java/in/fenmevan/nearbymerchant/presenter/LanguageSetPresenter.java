/*
 * Drives the language settings screen. init reads the stored language tag, builds the fixed
 * choices of Simplified Chinese, Traditional Chinese and Japanese with the stored one checked, and
 * hands them to the view. Saving moves to the welcome screen, but only when setRecordedLanguage
 * returns true.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.base.lib.entity.LanguageModel;
import com.cyrabex.base.lib.manager.AppManager;
import com.cyrabex.base.lib.manager.LanguageManager;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.mvp.presenter.BasePresenter;

import in.fenmevan.nearbymerchant.ui.activity.WelcomeActivity;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LanguageSetPresenter extends BasePresenter {
    private View languageView;

    private SpManager spManager;

    /**
     * Set by init and compared against each option's tag.
     */
    private String currentTag;

    private Context context;

    @Inject
    LanguageSetPresenter(SpManager spManager, Context context){
        this.spManager = spManager;
        this.context = context;
    }

    public void setView(View logicView) {
        this.languageView = logicView;
    }

    public void init(){
        // With no stored tag the default zh-CN is used, so Simplified Chinese comes out checked.
        currentTag = spManager.getString("string_lang_tag", "zh-CN");
        List<LanguageModel> list = new ArrayList<>();
        LanguageModel languageModel = new LanguageModel();
        languageModel.setChecked(isCurrentTag("zh-CN"));
        languageModel.setName("简体中文");
        languageModel.setTag("zh-CN");
        list.add(languageModel);
        LanguageModel languageModel2 = new LanguageModel();
        languageModel2.setChecked(isCurrentTag("zh-HK"));
        languageModel2.setName("繁體中文");
        languageModel2.setTag("zh-HK");
        list.add(languageModel2);
        LanguageModel languageModel3 = new LanguageModel();
        languageModel3.setChecked(isCurrentTag("ja-JP"));
        languageModel3.setName("日本語");
        languageModel3.setTag("ja-JP");
        list.add(languageModel3);
        languageView.initRender(list);
    }

    /**
     * The comparison ignores case, so a stored zh-cn still matches zh-CN.
     */
    private boolean isCurrentTag(String tag){
        return tag.equalsIgnoreCase(currentTag);
    }

    public void handleBack(){
        interaction.finishActivity();
    }

    /**
     * When setRecordedLanguage returns false, nothing happens. Otherwise it opens the welcome
     * screen, finishes this screen and then every activity that AppManager tracks.
     */
    public void clickSave(){
        if(LanguageManager.getInstance(context).setRecordedLanguage()){
            interaction.startNearActivity(WelcomeActivity.getCallingIntent(context));
            interaction.finishActivity();
            AppManager.finishAllActivity();
        }
    }

    /**
     * The view receives the built list once per init call.
     */
    public interface View extends BaseUiLogicView {
        void initRender(List<LanguageModel> languageModels);
    }
}
