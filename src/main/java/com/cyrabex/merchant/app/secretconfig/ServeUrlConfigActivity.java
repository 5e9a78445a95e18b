/*
 * Lets a tester pick server base URLs for three backends and an HTTPS-verify flag, then restarts
 * the app with them. Each DropEditText offers entries of the form label-url and starts with the
 * URL now in ConstValue. The three preset buttons fill every field at once, switch ConstValue's
 * environment and store the environment type. onRestartAppClick strips the labels, writes the URLs
 * into ConstValue, persists them with SpManager, reinitialises the API URLs and kills the process.
 */
package com.cyrabex.merchant.app.secretconfig;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.essential.app.GlobalApplicationLike;
import com.cyrabex.essential.ui.BaseActivity;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.widget.DropEditText;
import com.cyrabex.merchant.app.R;
import com.rey.material.widget.CheckBox;

import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.common.EnvType;

import java.util.ArrayList;

import timber.log.Timber;

public class ServeUrlConfigActivity extends BaseActivity {

    @BindView(R.id.tv_secrete_config_env_choose)
    TextView tvSecreteConfigEnvChoose;
    @BindView(R.id.dropedit_merchant_env_fenmevan)
    DropEditText dropEditMerchantEnvFenmevan;
    @BindView(R.id.ll_secret_config_env_choose)
    LinearLayout llSecretConfigEnvChoose;
    @BindView(R.id.tv_secrete_config_qt_env_choose)
    TextView tvSecreteConfigQtEnvChoose;
    @BindView(R.id.dropedit_env_qt)
    DropEditText dropEditEnvQt;
    @BindView(R.id.ll_secret_config_qt_env_choose)
    LinearLayout llSecretConfigQtEnvChoose;
    @BindView(R.id.tv_secret_config_restart_app)
    TextView tvSecretConfigRestartApp;
    @BindView(R.id.checkbox_https_verify)
    CheckBox cbHttpsVerify;
    @BindView(R.id.dropedit_big_merchant)
    DropEditText detBigMerchant;
    private SpManager spManager;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servel_url_config);
        applyScreenStayLit();
        // Binding comes after setContentView because the views are looked up in the inflated
        // layout; the annotated fields stay null until this call.
        unbinder = ButterKnife.bind(this);

        // Each entry is a label, a dash and a URL; stripEnvLabel later keeps only the text after
        // the first dash, so a label must not contain a dash.
        ArrayList<String> fenmevanUrlList = new ArrayList<>();
        fenmevanUrlList.add("线上服务器" + "-" + "https://wx.paysvc.example");
        fenmevanUrlList.add("线上测试服务器" + "-" + "http://203.0.113.10:6202");
        fenmevanUrlList.add("线下服务器(内网)" + "-" + "http://203.0.113.10:6202");

        UrlListAdapter fenmevanUrlListAdapter = new UrlListAdapter(fenmevanUrlList);
        dropEditMerchantEnvFenmevan.setAdapter(fenmevanUrlListAdapter);

        ArrayList<String> qtUrlList = new ArrayList<>();
        qtUrlList.add("线上服务器" + "-" + "https://o.paysvc.example/");
        qtUrlList.add("线上测试服务器" + "-" + "https://o.qa.paysvc.example");
        qtUrlList.add("线下服务器(内网)" + "-" + "http://203.0.113.11:6200");
        UrlListAdapter qtUrlListAdapter = new UrlListAdapter(qtUrlList);
        dropEditEnvQt.setAdapter(qtUrlListAdapter);

        ArrayList<String> bigMerchantUrlList = new ArrayList<>();
        bigMerchantUrlList.add("线上支付环境" + "-" + "https://sh.paysvc.example");
        bigMerchantUrlList.add("沙盒环境" + "-" + "http://203.0.113.12:9091");
        bigMerchantUrlList.add("线下测试环境" + "-" + "http://203.0.113.13:9099");
        UrlListAdapter bigMerchantUrlListAdapter = new UrlListAdapter(bigMerchantUrlList);
        detBigMerchant.setAdapter(bigMerchantUrlListAdapter);

//      第一个界面显示项
        dropEditMerchantEnvFenmevan.setText(ConstValue.SERVER_BY_FENMEVAN_URL);
        dropEditEnvQt.setText(ConstValue.SERVER_BY_QT_URL);
        detBigMerchant.setText(ConstValue.GOODS_MANAGE_URL);

        // The checkbox starts from ConstValue.IS_STORE_ENV and is read back as the
        // verify-certificate flag on restart.
        cbHttpsVerify.setCheckedImmediately(ConstValue.IS_STORE_ENV);
        cbHttpsVerify.setChecked(ConstValue.IS_STORE_ENV);


        // The preset buttons and the filter checkbox save through this instance.
        spManager = new SpManager(this);
        spManager.setCommitMode(false);

    }

    @Override
    protected NearFragment onCreateFragment() {
        return null;
    }

    @OnClick(R.id.tv_secret_config_key_all_offline)
    void onKeyOffline() {
        // Fills every field with its offline entry exactly as listed above, unchecks verification,
        // switches ConstValue and stores the environment type; the URLs reach storage only on
        // restart.
        cbHttpsVerify.setCheckedImmediately(false);
        dropEditMerchantEnvFenmevan.getEditText().setText("线下服务器(内网)" + "-" + "http://203.0.113.10:6202");
        dropEditEnvQt.getEditText().setText("线下服务器(内网)" + "-" + "http://203.0.113.11:6200");
        detBigMerchant.getEditText().setText("线下测试环境" + "-" + "http://203.0.113.13:9099");
        ConstValue.changeEnvToOffLineDebug();
        spManager.save("evn_type", EnvType.ENV_TYPE_OFFLINE.toString());
    }

    @OnClick(R.id.tv_secret_config_key_all_online_test)
    void onKeyOnlineTest() {
        // Same steps as onKeyOffline, using the test entries and ENV_TYPE_QA.
        cbHttpsVerify.setCheckedImmediately(false);
        dropEditMerchantEnvFenmevan.getEditText().setText("线上测试服务器" + "-" + "http://203.0.113.10:6202");
        dropEditEnvQt.getEditText().setText("线上测试服务器" + "-" + "https://o.qa.paysvc.example");
        detBigMerchant.getEditText().setText("沙盒环境" + "-" + "http://203.0.113.12:9091");
        ConstValue.changeEvnToQA();
        spManager.save("evn_type", EnvType.ENV_TYPE_QA.toString());
    }

    @OnClick(R.id.tv_secret_config_key_all_online)
    void onKeyOnline() {
        // Only this preset checks HTTPS verification.
        cbHttpsVerify.setCheckedImmediately(true);
        dropEditMerchantEnvFenmevan.getEditText().setText("线上服务器" + "-" + "https://wx.paysvc.example");
        dropEditEnvQt.getEditText().setText("线上服务器" + "-" + "https://o.paysvc.example/");
        detBigMerchant.getEditText().setText("线上支付环境" + "-" + "https://sh.paysvc.example");
        ConstValue.changeEvnToOnline();
        spManager.save("evn_type", EnvType.ENV_TYPE_ONLINE.toString());

    }

    @OnCheckedChanged(R.id.cb_filter_post_form)
    void onCheckFilterPost(boolean isChecked) {
        // Stores the checkbox state under config_filter_post_form; nothing else in this class
        // reads it.
        if (isChecked) {
            spManager.save("config_filter_post_form", true);
        } else {
            spManager.save("config_filter_post_form", false);
        }
    }


    @OnClick(R.id.tv_secret_config_restart_app)
    void onRestartAppClick() {
        // Stays false unless the try block runs to its end, so any early exit stores false for the
        // verify flag.
        boolean varifyHttpsCertificate = false;
        try {
            ConstValue.SERVER_BY_FENMEVAN_URL = stripEnvLabel(dropEditMerchantEnvFenmevan.getText());
            Timber.v("fenmevanUrl--" + stripEnvLabel(dropEditMerchantEnvFenmevan.getText()));
            // SERVER_BY_FENMEVAN_URL2 changes only for this one address; for any other choice it
            // keeps its previous value.
            if (ConstValue.SERVER_BY_FENMEVAN_URL.equals("http://203.0.113.10:6202"))
                ConstValue.SERVER_BY_FENMEVAN_URL2 = "http://203.0.113.10:6202";
            ConstValue.SERVER_BY_QT_URL = stripEnvLabel(dropEditEnvQt.getText());
            Timber.v("qtUrl--" + stripEnvLabel(dropEditEnvQt.getText()));
            // Splits on every dash, whereas stripEnvLabel cuts at the first one: for "a-b-c",
            // urls[1] is "b" but stripEnvLabel gives "b-c". Text with no dash, such as the bare
            // URL set in onCreate, makes urls[1] throw; the catch then skips the rest, leaving
            // GOODS_MANAGE_URL unchanged and the verify flag false.
            String[] urls = detBigMerchant.getText().split("-");
            ConstValue.GOODS_MANAGE_URL = urls[1];
            Timber.v("bigMerchantUrl--" + urls[1]);
            // Overwrites the value from the split with the text after the first dash.
            ConstValue.GOODS_MANAGE_URL = stripEnvLabel(detBigMerchant.getText());
            Timber.v("bigMerchantUrl--" + stripEnvLabel(detBigMerchant.getText()));
            varifyHttpsCertificate = cbHttpsVerify.isChecked();
            Timber.v("isVerifyHttpsCertificate--" + varifyHttpsCertificate);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Everything is saved before initServerApiUrl and killAllProcess run; the hot-fix URL is
        // re-saved from ConstValue, which this screen never changes.
        SpManager sp = new SpManager(getApplicationContext());
        sp.setCommitMode(false);
        sp.save("fenmevanServerUrl", ConstValue.SERVER_BY_FENMEVAN_URL);
        sp.save("haojinServerUrl2", ConstValue.SERVER_BY_FENMEVAN_URL2);
        sp.save("qtServerUrl", ConstValue.SERVER_BY_QT_URL);
        sp.save("bigMerchantServerUrl", ConstValue.GOODS_MANAGE_URL);
        sp.save("hotfixServerUrl", ConstValue.SERVER_HOT_FIX_URL);
        sp.save("verify_https_certificate", varifyHttpsCertificate);
        GlobalApplicationLike.initServerApiUrl(this);
        // Called last, after everything is persisted and the API URLs are reinitialised.
        ApkUtil.killAllProcess(this);
    }

    /**
     * Returns the text after the first dash, or the whole value when there is none: "Label-x"
     * gives "x" and "a-b-c" gives "b-c". A null value throws.
     */
    private String stripEnvLabel(String value) {
        int startIndex = value.indexOf("-");
        return startIndex == -1 ? value : value.substring(startIndex + 1);
    }

    /**
     * Backs the drop-down lists with plain strings; getView builds a new TextView on every call
     * and ignores convertView, and each item id is just its position.
     */
    class UrlListAdapter extends BaseAdapter {

        private ArrayList<String> items = new ArrayList<>();

        UrlListAdapter(ArrayList<String> list) {
            items = list;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = new TextView(ServeUrlConfigActivity.this);
            textView.setText(items.get(position));
            return textView;
        }
    }

    /**
     * Sets up the app bar: the title, a back button that finishes this activity, and no right-side
     * action.
     */
    private void applyScreenStayLit() {
        setHasAppBar(true);
        getAppBar().setTitle(getString(R.string.app_title_secret_config));
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, v -> {
            finish();
        });
        getAppBar().setShowRight(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws if the bindings were already cleared, so it must run only once.
        unbinder.unbind();
    }
}
