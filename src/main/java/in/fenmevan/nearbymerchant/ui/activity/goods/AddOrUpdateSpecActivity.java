/*
 * Edits one goods specification, a title with an original price and an optional cheaper price, and
 * returns it to the caller. The model comes from the intent extra or starts empty, its fields fill
 * the three edit texts, and the right app bar action reads them back, runs validateSpec and
 * finishes with RESULT_OK carrying the model and the update position. validateSpec stores the
 * reason for a failure in errorMessage, which onClick then shows as a toast.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.base.lib.utils.TextEditUtil;
import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

public class AddOrUpdateSpecActivity extends ComponentBaseActivity
        implements HasComponent<ManageComponent>, AppBar.OnRightClickListener {
    public static final String ARG_SPEC = "spec";
    public static final String ARG_SPEC_UPDATE_POSITION = "spec_update_position";

    @BindView(R.id.et_spec_name)
    EditText etSpecName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_cheap_price)
    EditText etCheapPrice;

    private GoodsSpecificationModel specModel;
    private Unbinder unbinder;
    private int updatePosition = -1;
    /**
     * Set only by validateSpec, and read by onClick right after a failed check.
     */
    String errorMessage = "";

    public static Intent getCallingIntent(Context context) {

        // Launch intent for adding: a null model and position -1, so onCreate starts from an empty
        // GoodsSpecificationModel.
        return getCallingIntent(context, null, -1);
    }

    public static Intent getCallingIntent(Context context, GoodsSpecificationModel specModel, int updatePosition) {
        Intent intent = new Intent(context, AddOrUpdateSpecActivity.class);
        intent.putExtra(ARG_SPEC, specModel);
        intent.putExtra(ARG_SPEC_UPDATE_POSITION, updatePosition);
        return intent;
    }


    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder().
                applicationComponent(getApplicationComponent()).
                activityModule(new ActivityModule(this)).
                manageModule(new ManageModule()).build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_spec);

        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        // updatePosition keeps -1 if the extra is absent, which marks an add rather than an
        // update.
        if (null != intent) {
            specModel = intent.getParcelableExtra(ARG_SPEC);
            updatePosition = intent.getIntExtra(ARG_SPEC_UPDATE_POSITION, -1);
        }
        if (null == specModel) {
            specModel = new GoodsSpecificationModel();
        }

        applyScreenStayLit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard, using the cheaper price field, when the screen leaves the
        // foreground.
        InputTypeUtil.closeSoftKeyBoard(this, etCheapPrice);
    }


    private void applyScreenStayLit() {
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, new AppBar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        getAppBar().setTitle(getString(R.string.common_spec));
        getAppBar().setRightNavigation(getString(R.string.text_ok), this);

        etSpecName.setSingleLine(false);
        // Both price fields go through TextEditUtil.setPricePoint before any saved price is put
        // into them.
        TextEditUtil.setPricePoint(etPrice);
        TextEditUtil.setPricePoint(etCheapPrice);

        if (!TextUtils.isEmpty(specModel.getTitle())) {
            etSpecName.setText(specModel.getTitle());
        }

        if (!TextUtils.isEmpty(specModel.getOriginPrice())) {
            etPrice.setText(specModel.getOriginPrice());
        }

        if (!TextUtils.isEmpty(specModel.getCheapPrice())) {
            etCheapPrice.setText(specModel.getCheapPrice());
        }
    }

    @Override
    public void onClick(View v) {
        // The trimmed text is written into the model before validation, so the model already holds
        // the typed values even when the check fails.
        String name = etSpecName.getText().toString().trim();
        String unitPrice = etPrice.getText().toString().trim();
        String orPrice = etCheapPrice.getText().toString().trim();
        specModel.setTitle(name);
        specModel.setOriginPrice(unitPrice);
        specModel.setCheapPrice(orPrice);
        boolean valid = false;
        // Any exception from the conversion or parsing is printed and leaves valid false, so the
        // toast shows the errorMessage as it stands.
        try {
            valid = validateSpec(specModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!valid) {
            showToast(errorMessage);
        } else {
            Intent intent = new Intent();
            intent.putExtra(ARG_SPEC, specModel);
            intent.putExtra(ARG_SPEC_UPDATE_POSITION, updatePosition);
            setResult(Activity.RESULT_OK, intent);
            finishActivity();
        }
    }

    /**
     * Checks in order: title present, original price present, converted original price not "0" and
     * within 0 to 999999, then, if a cheaper price is given, converted cheaper price not "0",
     * within the same range and strictly below the original. For example, original 500 with
     * cheaper 500 fails the last check, while 500 with 499 passes.
     */
    private boolean validateSpec(GoodsSpecificationModel itemModel) throws Exception {
        boolean valid = false;
        if (TextUtils.isEmpty(itemModel.getTitle())) {
            errorMessage = getString(R.string.goods_manager_please_input_spec_name);
        } else if (TextUtils.isEmpty(itemModel.getOriginPrice())) {
            errorMessage = getString(R.string.price_zero_error_hint);
        } else {
            // MoneyUtil.convertToUnitPrice turns the typed text into the string that the zero test
            // and Integer.parseInt work on.
            String originPrice = MoneyUtil.convertToUnitPrice(itemModel.getOriginPrice(), this);
            if (originPrice.equalsIgnoreCase("0")) {
                errorMessage = getString(R.string.price_zero_error_hint);
            } else {
                if (Integer.parseInt(originPrice) >= 0 && Integer.parseInt(originPrice) < 1000000) {
                    String cheapPrice = itemModel.getCheapPrice();
                    // An empty cheaper price is allowed, so the spec passes on the original price
                    // alone.
                    if (TextUtils.isEmpty(cheapPrice)) {
                        valid = true;
                    } else {
                        String unitOrPrice = MoneyUtil.convertToUnitPrice(cheapPrice, this);
                        if (unitOrPrice.equalsIgnoreCase("0")) {
                            errorMessage = getString(R.string.price_zero_error_hint);
                        } else if (Integer.parseInt(unitOrPrice) < 0 || Integer.parseInt(unitOrPrice) >= 1000000) {
                            errorMessage = getString(R.string.goods_manager_price_over_10000);
                        } else if (Integer.parseInt(unitOrPrice) >= Integer.parseInt(originPrice)) {
                            errorMessage = getString(R.string.goods_manager_txamt_must_less_than_origin_price);
                        } else {
                            valid = true;
                        }
                    }
                } else {
                    errorMessage = getString(R.string.goods_manager_price_over_10000);
                }
            }
        }
        return valid;
    }

}
