/*
 * Shows a guide screen with a back arrow and an add-operator entry. Tapping the entry asks the
 * host activity to open the add-operator screen, but only if it implements
 * OpListView.OpListInteraction. There is no presenter or injection, only view binding created in
 * onCreateView and released in onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseActivity;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.view.operator.OpListView;

public class OpCreateGuideFragment  extends BaseFragment {

    @BindView(R.id.appbar)
    AppBar     appBar;
    @BindView(R.id.ll_add_operator)
    LinearLayout llAddOperator;

    private Unbinder viewUnbinder;

    public static OpCreateGuideFragment getInstance() {
        OpCreateGuideFragment fragment = new OpCreateGuideFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operator_create_guide, container, false);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAppBar();
    }

    private void initAppBar() {
        // Pops this fragment only when the host is a BaseActivity; any other host ignores the tap.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity)getActivity()).popFragment();
            }
        });
        appBar.setTitle(getString(R.string.operator_add));
    }

    @OnClick(R.id.ll_add_operator)
    public void onClickAddOperatorBtn() {
        // With any other kind of host, the tap is ignored.
        if (getActivity() instanceof OpListView.OpListInteraction) {
            ((OpListView.OpListInteraction) getActivity()).gotoAddOp();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls appBar and llAddOperator, so they must not be used after this point.
        viewUnbinder.unbind();
    }
}
