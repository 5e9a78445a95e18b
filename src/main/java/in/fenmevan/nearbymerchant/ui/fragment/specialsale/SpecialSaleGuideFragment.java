/*
 * Introductory screen for special sales. It shows a web page in a child fragment and has a create
 * button that opens SpecialSaleCreateActivity when the stored sales permission allows it. The web
 * page is added only when the fragment has arguments; without them the host activity is closed.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleCreateActivity;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;

public class SpecialSaleGuideFragment extends BaseFragment{

    private Unbinder unbinder;

    public static SpecialSaleGuideFragment newInstance() {
        return new SpecialSaleGuideFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specialsale_guide, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        setHasAppBar(true);
        appBar.setTitle(getString(R.string.special_sale_guide_title));
        // Back closes the whole host activity; the null check covers a click that arrives after
        // the fragment was detached.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            WebLogicFragment logicFragment = WebLogicFragment.createFragment("https://wx.merchant.example/near-v2/wx-baipai-sale-introduction.html", "", "", false);
            // Added through the child fragment manager, so the web fragment follows this
            // fragment's lifecycle.
            getChildFragmentManager().beginTransaction().add(R.id.fl_web_container, logicFragment).commit();
        } else {
            // Without arguments there is no page: the host is finished and an error toast is
            // shown.
            getActivity().finish();
            showToast(getString(R.string.data_error_please_retry));
        }
    }

    @OnClick(R.id.btn_confirm_create)
    void clickCreate() {
        // The permission value defaults to 1 when nothing is stored, so creation is blocked with a
        // toast only by a stored value other than 1, such as 0.
        if (SpManager.getInstance(getContext().getApplicationContext()).getInt("PERMISSION_SALES", 1) != 1) {
            showToast(getString(R.string.permission_forbidden_tip));
            return;
        }
        startActivity(SpecialSaleCreateActivity.getCallingIntent(getActivity()));
    }

}
