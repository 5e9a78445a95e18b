/*
 * Edits one goods attribute, a name plus a list of text values, and hands it back to the screen
 * that launched it. The model comes from the intent extra, or a blank one with one empty value is
 * built, and its value list is given to the RecyclerView adapter, which reports row deletions back
 * through onDelete. Values can be added or removed while editing, and removed values that already
 * have an id are held aside and rejoined on confirm. The app bar's right action copies the typed
 * text into the model, validates it and returns it with the update position as RESULT_OK data.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsAttrValuesListAdapter;
import in.fenmevan.nearbymerchant.widget.BaseEditText;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import timber.log.Timber;

public class AddOrUpdateAttrActivity extends ComponentBaseActivity
        implements HasComponent<ManageComponent>, AppBar.OnRightClickListener,
        GoodsAttrValuesListAdapter.AttrValueListener {


    /**
     * These keys name both the launch extras and the result extras, so the caller reads the result
     * back under the same names.
     */
    public static final String ARG_ATTR = "attr";
    public static final String ARG_ATTR_UPDATE_POSITION = "attr_update_position";
    @BindView(R.id.et_attr_name)
    BaseEditText etAttrName;
    @BindView(R.id.rv_attr_values)
    RecyclerView rvAttrValues;
    @BindView(R.id.sv_root)
    ScrollView svRoot;

    private GoodsAttrModel attrModel;
    private Unbinder unbinder;
    private GoodsAttrValuesListAdapter valuesAdapter;
    private LinearLayoutManager layoutManager;
    private FadeInAnimator itemAnimator;
    private List<GoodsAttrModel.AttrValueModel> attrValues;
    private List<GoodsAttrModel.AttrValueModel> removedValues;
    /**
     * Stays -1 when a new attribute is being added; otherwise it is the position passed in by the
     * caller, echoed back unchanged in the result.
     */
    private int updatePosition = -1;

    /**
     * Launch intent for adding: a null model and position -1 make onCreate build a blank
     * attribute.
     */
    public static Intent getCallingIntent(Context context) {
        return getCallingIntent(context, null, -1);
    }

    public static Intent getCallingIntent(Context context, GoodsAttrModel attrModel, int updatePosition) {
        Intent intent = new Intent(context, AddOrUpdateAttrActivity.class);
        intent.putExtra(ARG_ATTR, attrModel);
        intent.putExtra(ARG_ATTR_UPDATE_POSITION, updatePosition);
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
        setContentView(R.layout.activity_add_attr);
        unbinder = ButterKnife.bind(this);

        // With no model extra, a blank attribute is built whose available flag is "1" and which
        // holds one empty value, so the list opens with one row to type into.
        attrModel = getIntent().getParcelableExtra(ARG_ATTR);
        if (attrModel == null) {
            attrModel = new GoodsAttrModel();
            List<GoodsAttrModel.AttrValueModel> attrValues = new ArrayList<>();
            GoodsAttrModel.AttrValueModel attrValueModel = new GoodsAttrModel.AttrValueModel();
            attrValueModel.setAvailable("1");
            attrValueModel.setValue("");
            attrValues.add(attrValueModel);
            attrModel.setValues(attrValues);
            attrModel.setAvailable("1");
            attrModel.setName("");
        }

        // This list is the adapter's data, the one rows are added to and removed from, and the one
        // written back into the model in onClick.
        attrValues = attrModel.getValues();
        removedValues = new ArrayList<>();
        updatePosition = getIntent().getIntExtra(ARG_ATTR_UPDATE_POSITION, -1);
        valuesAdapter = new GoodsAttrValuesListAdapter(this);

        clearScreenStayLit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard, using the name field, whenever the screen leaves the
        // foreground.
        InputTypeUtil.closeSoftKeyBoard(this, etAttrName);
    }

    private void clearScreenStayLit() {
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, view -> finishActivity());
        getAppBar().setTitle(getString(R.string.common_attr));
        getAppBar().setRightNavigation(getString(R.string.text_ok), this);
        rvAttrValues.setAdapter(valuesAdapter);
        layoutManager = new LinearLayoutManager(this);
        rvAttrValues.setLayoutManager(layoutManager);
        // When a row's fade-in ends, focusNewAttrValue is called with that holder, and it focuses
        // the field only if the row is the last one.
        itemAnimator = new FadeInAnimator(new LinearInterpolator(this, null)) {

            @Override
            public void onAnimationFinished(RecyclerView.ViewHolder viewHolder) {
                super.onAnimationFinished(viewHolder);
                Timber.d("onAnimationFinished(): viewholder is " + viewHolder.toString());
                if (viewHolder instanceof GoodsAttrValuesListAdapter.ViewHolder)
                    focusNewAttrValue((GoodsAttrValuesListAdapter.ViewHolder) viewHolder);
                else
                    Timber.e("The viewHolder's type must be as same as GoodsAttrValuesListAdapter.ViewHolder!");
            }
        };
        rvAttrValues.setItemAnimator(itemAnimator);
        // Keeps at least one value in the model before the adapter is filled.
        if (attrModel.getAttrValueCount() == 0) {
            attrModel.addAttrValue("");
        }
        if (!TextUtils.isEmpty(attrModel.getName())) {
            etAttrName.setText(attrModel.getName());
        }
        // Data and listener are set before notifyDataSetChanged, so the first layout already shows
        // the rows and delete taps reach onDelete.
        valuesAdapter.setData(attrValues);
        valuesAdapter.setListener(this);
        valuesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Right app bar action. Each row's text is read from the layout manager's children in
        // order, trimmed, and written to the value at the same index; the first empty row shows a
        // toast and returns, with the rows before it already updated.
        attrModel.setName(etAttrName.getText().toString().trim());
        int count = layoutManager.getItemCount();
        for (int i = 0; i < count; i++) {
            View itemView = layoutManager.getChildAt(i);
            TextView etAttrValue = (TextView) itemView.findViewById(R.id.et_attr_value);
            String attrValue = etAttrValue.getText().toString().trim();
            GoodsAttrModel.AttrValueModel model = attrValues.get(i);
            if (TextUtils.isEmpty(attrValue)) {
                showToast(getString(R.string.dish_mgr_add_property_page_value_empty_tip));
                return;
            } else {
                model.setAvailable("1");
                model.setValue(attrValue);
            }
        }
        // Removed values go to the end so the result still carries them with their changed flag;
        // for example [A(id), B, C(id)] with A deleted becomes [B, C, A].
        attrValues.addAll(removedValues);
        attrModel.setValues(attrValues);

        if (validateInput()) {
            Intent intent = new Intent();
            intent.putExtra(ARG_ATTR, attrModel);
            intent.putExtra(ARG_ATTR_UPDATE_POSITION, updatePosition);
            setResult(Activity.RESULT_OK, intent);
            finishActivity();
        }
    }

    /**
     * Checks the name first, then the values, and shows a toast for the first failure; true only
     * when both pass.
     */
    private boolean validateInput() {
        boolean valid = false;
        if (TextUtils.isEmpty(attrModel.getName())) {
            showToast(getString(R.string.goods_manager_input_attr_name));
        } else if (attrModel.isValuesEmpty()) {
            showToast(getString(R.string.goods_manager_input_attr_value));
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onDelete(int delPosition) {
        if (attrModel.getAttrValueCount() == 1) {
            showToast(getString(R.string.goods_manager_add_one_attr_at_least));
        } else if (delPosition >= 0 && delPosition < attrModel.getAttrValueCount()) {
            GoodsAttrModel.AttrValueModel attrValueModel = attrValues.get(delPosition);
            // A value with an id gets its available flag set to "2" and is kept in removedValues;
            // a value with no id is simply dropped.
            if (!TextUtils.isEmpty(attrValueModel.getId())) {
                attrValueModel.setAvailable("2");
                removedValues.add(attrValueModel);
            }
            attrValues.remove(delPosition);
            // notifyItemRemoved rather than a full refresh lets the item animator run for the
            // removed row.
            valuesAdapter.notifyItemRemoved(delPosition);
        } else {
            Timber.e("del position %d is out of 'mAttrModel.getValues()''s bounds.", delPosition);
        }
    }

    @OnClick(R.id.tv_add_attr)
    public void onClickAddAttr() {
        // The new value starts with flag "1" and empty text, the same as the blank row built in
        // onCreate.
        GoodsAttrModel.AttrValueModel attrValueModel = new GoodsAttrModel.AttrValueModel();
        attrValueModel.setAvailable("1");
        attrValueModel.setValue("");
        attrValues.add(attrValueModel);
        valuesAdapter.notifyItemInserted(attrModel.getAttrValueCount() - 1);
        // The scroll waits 500 ms after the insert, then jumps to the bottom so the new row is on
        // screen.
        svRoot.postDelayed(() -> svRoot.fullScroll(View.FOCUS_DOWN), 500);
    }

    private void focusNewAttrValue(GoodsAttrValuesListAdapter.ViewHolder holder) {
        if (holder != null && holder.etAttrValue != null) {
            // Only the last row takes focus, and only 300 ms after its animation ends, so a new
            // row gets the cursor and animations on other rows do not move it.
            if (holder.getAdapterPosition() == attrModel.getAttrValueCount() - 1) {
                holder.etAttrValue.postDelayed(() -> holder.etAttrValue.requestFocus(), 300);
            }
        }
    }
}
