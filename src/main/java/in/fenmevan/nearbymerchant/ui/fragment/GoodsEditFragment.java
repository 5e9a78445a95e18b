/*
 * Edits one take-out item: text fields for name, price and description, plus four image upload
 * slots. newInstance puts the GoodsModel under "info". Once the activity exists, the presenter
 * first receives the upload slots and then the arguments, and it fills the fields through the
 * render methods. Confirm sends the trimmed text to the presenter. Back, from the app bar or the
 * device, is decided by the presenter, which calls back here to pop or to show the upload-cancel
 * or exit dialog. Picker results arriving through onActivityResult are handed straight to the
 * presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import java.util.ArrayList;
import java.util.List;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.manage.GoodsModel;
import in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.view.FoodEditView;

/**
 * Adds a take-out menu item, or edits the one passed under "info": name, price, description and
 * up to four photos.
 */
public class GoodsEditFragment extends BaseFragment<GoodsEditPresenter> implements FoodEditView {

    private EditText etName;
    private EditText etPrice;
    private EditText etDescription;
    private TextView tvPicNum;
    /**
     * Final and cleared on each onCreateView, so a recreated view leaves no stale slots from the
     * last layout. The order they are added is slot order 1 to 4.
     */
    private final List<UploadImageView> uploadViews = new ArrayList<>();

    public static GoodsEditFragment newInstance(GoodsModel goodsModel) {
        GoodsEditFragment fragment = new GoodsEditFragment();
        Bundle args = new Bundle();
        args.putParcelable("info", goodsModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Both back paths go through the same presenter method; the app bar ignores its result.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBackKeyClick());
        appBar.setTitle(getString(R.string.goods_edit_title));
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The presenter's return value decides whether the back press counts as handled here.
        return presenter.handleBackKeyClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            // Without an activity there is nothing to inject from, and the presenter stays unset.
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_edit, container, false);
        etName = view.findViewById(R.id.et_goods_edit_name);
        etPrice = view.findViewById(R.id.et_goods_edit_price);
        etDescription = view.findViewById(R.id.et_goods_edit_description);
        tvPicNum = view.findViewById(R.id.tv_goods_edit_pic_num);
        uploadViews.clear();
        uploadViews.add((CommonUploadImageView) view.findViewById(R.id.upload_goods_edit_image_1));
        uploadViews.add((CommonUploadImageView) view.findViewById(R.id.upload_goods_edit_image_2));
        uploadViews.add((CommonUploadImageView) view.findViewById(R.id.upload_goods_edit_image_3));
        uploadViews.add((CommonUploadImageView) view.findViewById(R.id.upload_goods_edit_image_4));
        view.findViewById(R.id.tv_goods_edit_confirm).setOnClickListener(v -> {
            // The trimmed name is read once and passed as the first two arguments to confirm.
            String name = etName.getText().toString().trim();
            presenter.confirm(name, name, etPrice.getText().toString().trim(), etDescription.getText().toString().trim());
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter gets the upload slots first, so they are in place by the time init
        // processes the arguments.
        presenter.initUploadImageHelper(uploadViews);
        presenter.init(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code. Matching it to a slot or picker is
        // left to the presenter.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void popBack() {
        // Called by the presenter once leaving is allowed. It pops only the top back stack entry.
        getFragmentManager().popBackStack();
    }

    @Override
    public void showUploadingAlertDialog() {
        // These view methods turn around and ask the presenter to show the dialog, so the dialogs
        // themselves are built in the presenter.
        presenter.showUploadCancelDialog();
    }

    @Override
    public void showExitDialog() {
        presenter.showExitDialog();
    }

    /**
     * The presenter passes the price first, then the title and the description.
     */
    @Override
    public void renderGoodsTextInfo(String price, String title, String description) {
        etPrice.setText(price);
        etName.setText(title);
        etDescription.setText(description);
    }

    @Override
    public void renderDescription(String description) {
        etDescription.setText(description);
    }

    @Override
    public void renderUploadPicNum(int num) {
        // The count is formatted against the number of slots: 2 uploaded photos with four slots
        // gives the format arguments 2 and 4.
        tvPicNum.setText(getString(R.string.goods_edit_pic_num, num, uploadViews.size()));
    }
}
