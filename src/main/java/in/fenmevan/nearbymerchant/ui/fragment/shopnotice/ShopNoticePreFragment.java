/*
 * Shows a preview of a shop notice before it is created. The entity given to newInstance travels
 * in the fragment arguments to the presenter, and the presenter pushes back the text, validity
 * time and customer preview rows through the render callbacks. Setup runs in this order: onAttach
 * (injection, then view and listener on the presenter), onCreateView (inflate and bind), then
 * onActivityCreated (arguments handed to the presenter). A tap on the error view retries loading
 * the preview, and the create button asks the presenter to create the notice.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeCreateModel;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticePrePresenter;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticePreView;
import in.fenmevan.nearbymerchant.widget.NotifyPreviewShowLayout;

import java.util.List;

public class ShopNoticePreFragment extends BaseFragment<ShopNoticePrePresenter> implements ShopNoticePreView {

    /**
     * Bundle key for the Parcelable notice entity. newInstance writes it, and the presenter
     * receives the whole bundle.
     */
    public static final String ARG_ACT_DATA = "act_data";

    private Unbinder unbinder;

    @BindView(R.id.pre_tv_content)
    TextView tvContent;

    @BindView(R.id.pre_tv_valid_time)
    TextView tvValidTime;

    @BindView(R.id.pre_show_customer)
    NotifyPreviewShowLayout showLayout;

    public static ShopNoticePreFragment newInstance(ShopNoticeCreateEntity entity) {
        ShopNoticePreFragment fragment = new ShopNoticePreFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ACT_DATA, entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_shop_notice_pre, container, false);
        // The unbinder is kept so onDestroyView can release the bound views. It stays null until
        // this line runs.
        unbinder = ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(true);
        // Back finishes the host activity rather than popping this fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.notice_module_shop_notice_pre_nav_title));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so the arguments reach the presenter only
        // once the views exist.
        presenter.initArgs(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent)getComponent(ManageComponent.class)).inject(this);
        // Injection happens before the presenter is used here. The cast of the activity to
        // Interaction throws ClassCastException if the host does not implement it.
        if (context != null) {
            presenter.setView(this);
            presenter.setListener((Interaction) getActivity());
        }
    }

    @OnClick(R.id.common_v_error)
    void clickError() {
        // The error view works as a retry: a tap requests the preview data again.
        presenter.getPreviewData();
    }

    @Override
    public void renderPreShow(List<NotifyCouponPreEntity.PreShow> shows) {
        showLayout.setPreviewData(shows);
    }

    @Override
    public void renderPreData(ShopNoticeCreateModel model) {
        tvContent.setText(model.getContent());
        tvValidTime.setText(model.getValidTime());
    }

    @OnClick(R.id.pre_btn_create)
    void clickCreate() {
        presenter.createMarket();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. A second call would throw from the binding's
        // unbind.
        unbinder.unbind();
    }
}
