/*
 * Shows refund permission management for operators as tabs in a ViewPager. Tab titles come from a
 * string array resource, and the pages come from OpPermissionRefusedFragmentPagerAdapter, built
 * from an operator list the presenter supplies. Titles are loaded in onCreate and the views are
 * bound in onCreateView. onActivityCreated connects the presenter and asks it, after a short
 * delay, to load data. The presenter answers through initView, which builds the pager, links the
 * tabs to it and only then makes the content visible.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseActivity;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.OpPermissionRefusedPresenter;
import in.fenmevan.nearbymerchant.ui.adapter.OpPermissionRefusedFragmentPagerAdapter;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.operator.OpPermissionRefusedView;

import java.util.Arrays;
import java.util.List;

public class OpPermissionRefusedFragment extends BaseFragment<OpPermissionRefusedPresenter> implements OpPermissionRefusedView {

    /**
     * Saved in onAttach because loadTabTitles in onCreate reads resources through it, and onAttach
     * always runs before onCreate.
     */
    private Context context;
    @BindView(R.id.appbar)
    AppBar appBar;
    @BindView(R.id.tl_permission_refused)
    TabLayout tlPermissionRefused;
    @BindView(R.id.vp_permission_refused)
    ViewPager vpPermissionRefused;
    @BindView(R.id.ll_content)
    LinearLayout layoutContent;

    /**
     * Loaded once per fragment instance in onCreate and reused whenever initView builds a new
     * adapter.
     */
    private List<String> tabTitles;

    private OpPermissionRefusedFragmentPagerAdapter pagerAdapter;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        ((ManageComponent)getComponent(ManageComponent.class)).inject(this);
    }

    public static OpPermissionRefusedFragment getInstance() {
        return new OpPermissionRefusedFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadTabTitles();
    }

    private void loadTabTitles() {
        // Arrays.asList wraps the array in a fixed-size list, so adding or removing titles later
        // would throw.
        tabTitles = Arrays.asList(context.getResources().getStringArray(R.array.permission_refused_title));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_permission_refused, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initAppBar();

        // The view is attached to the presenter here rather than in onAttach; injection in
        // onAttach has already supplied presenter by this point.
        presenter.setView(this);

        // The call is posted on layoutContent with a 300 ms delay, so presenter.init runs later on
        // the main thread; until it answers through initView, the content is not made visible.
        layoutContent.postDelayed(() -> {
            presenter.init();
        }, 300L);
    }

    private void initAppBar() {

        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).popFragment();
            }
        });

        appBar.setTitle(getString(R.string.operator_refund_permission_manager));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initView(List<OperatorModel> list) {
        // The child fragment manager makes the page fragments belong to this fragment, so they are
        // destroyed together with it.
        pagerAdapter = new OpPermissionRefusedFragmentPagerAdapter(getChildFragmentManager(), tabTitles, list);

        vpPermissionRefused.setAdapter(pagerAdapter);
        // A limit of 4 keeps up to four pages on each side of the current one alive, so switching
        // among nearby tabs does not rebuild their fragments.
        vpPermissionRefused.setOffscreenPageLimit(4);
        tlPermissionRefused.setSelectedTabIndicatorColor(ResourceUtil.getColor(getResources(), R.color.palette_orange));
        // Passing true makes the TabLayout refresh its tabs when the adapter's data changes; tab
        // labels come from the adapter's page titles.
        tlPermissionRefused.setupWithViewPager(vpPermissionRefused, true);
        layoutContent.setVisibility(View.VISIBLE);
    }
}
