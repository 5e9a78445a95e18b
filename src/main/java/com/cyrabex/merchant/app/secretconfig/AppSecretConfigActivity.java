/*
 * Shows a list of debug configuration screens and opens the one tapped. onCreate sets up the app
 * bar and attaches a SecretAdapter to the RecyclerView. It then feeds it the rows from
 * applyScreenStayLit: two with compile-time classes, then one per moduleNames entry whose class is
 * looked up by name at run time. A row whose class stays null shows a toast instead of opening
 * anything.
 */
package com.cyrabex.merchant.app.secretconfig;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cyrabex.base.lib.utils.ReflectUtils;
import com.cyrabex.essential.ui.BaseActivity;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.merchant.app.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Lists the secret configuration screens; module entries are resolved by class name.
 */
public class AppSecretConfigActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Maps a fully qualified activity class name to its display label, and each entry becomes one
     * extra row after the two fixed ones. Hashtable iteration order is not insertion order, so
     * several entries would not keep the order they were put in.
     */
    private static final Map<String, String> moduleNames = new Hashtable<>();

    static {
        moduleNames.put("in.fenmevan.nearbymerchant.ui.activity.secretconfig.SecretConfigActivity", "Presentation模块");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_secret_config);
        clearScreenStayLit();
        recyclerView = (RecyclerView) findViewById(R.id.rv_module_config);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SecretAdapter adapter = new SecretAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(applyScreenStayLit());
    }

    /**
     * Builds the rows in display order: the environment screen, then the patch test screen, then
     * one row per moduleNames entry.
     */
    private List<SecretConfigModel> applyScreenStayLit() {
        List<SecretConfigModel> list = new ArrayList<>();
        SecretConfigModel configModel = new SecretConfigModel();
        configModel.setName("环境配置");
        configModel.setClassType(ServeUrlConfigActivity.class);
        list.add(configModel);
        SecretConfigModel configModel2 = new SecretConfigModel();
        configModel2.setName("tinker更新测试");
        configModel2.setClassType(TinkerTestActivity.class);
        list.add(configModel2);
        for (Map.Entry<String, String> entry : moduleNames.entrySet()) {
            SecretConfigModel model = new SecretConfigModel();
            model.setName(entry.getValue());
            // If this lookup yields null, the row is still listed, and SecretAdapter shows a toast
            // when it is tapped instead of starting an activity.
            Class<?> classType = ReflectUtils.getClassTypeByName(entry.getKey());
            model.setClassType(classType);
            list.add(model);
        }

        return list;
    }

    @Nullable
    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    /**
     * Sets up the app bar only: the title, a back button that finishes this activity, and no
     * right-side action.
     */
    private void clearScreenStayLit() {
        setHasAppBar(true);
        getAppBar().setTitle(getString(R.string.app_title_secret_config));
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, v -> {
            finish();
        });
        getAppBar().setShowRight(false);
    }


}
