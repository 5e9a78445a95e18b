/*
 * Shows a two-level chooser: one ListView holds groups and the other holds the children of the
 * chosen group, and every choice is handed to a presenter. One of three factory methods builds the
 * fragment and stores a header title and a type value in its arguments. onActivityCreated creates
 * both adapters, installs the click listeners and passes those arguments to presenter.init. The
 * presenter answers through renderGroupDataList, renderChildDataList and renderHeaderTitle.
 * onAttach sets the presenter's view and listener, so the hosting activity must implement
 * CascadeChooseView.InteractionListener.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.ShopTypeCollectionModel;
import in.fenmevan.nearbymerchant.presenter.CascadeChoosePresenter;
import in.fenmevan.nearbymerchant.ui.adapter.CustomArrayAdapter;
import in.fenmevan.nearbymerchant.view.CascadeChooseView;

import java.util.List;

public class CascadeChooseFragment extends BaseFragment<CascadeChoosePresenter> implements CascadeChooseView {

    private Unbinder unbinder;

    @BindView(R.id.lv_citychooose_provice)
    ListView lvGroup;
    @BindView(R.id.lv_citychooose_city)
    ListView lvChild;

    private CustomArrayAdapter groupAdapter;
    private CustomArrayAdapter childAdapter;
    /**
     * Index of the last tapped group row. It starts at 0, so a child tap made before any group tap
     * is reported against group 0.
     */
    private int selectedGroup;

    public static final String ARG_FRAGMENT_TYPE = "fragment_type";
    public static final String ARG_DATA_MAP = "data_map";
    public static final String ARG_HEADER_TITLE = "header_title";

    /**
     * Needs a Context only to read the title string. Unlike createFragment, it stores no data
     * model.
     */
    public static CascadeChooseFragment createMerchantTypeFragment(Context context) {
        CascadeChooseFragment fragment = new CascadeChooseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_HEADER_TITLE, context.getString(R.string.shop_type_choose));
        args.putInt(ARG_FRAGMENT_TYPE, 1);
        fragment.setArguments(args);
        return fragment;
    }

    public static CascadeChooseFragment createCityChooseFragment(String header) {
        CascadeChooseFragment fragment = new CascadeChooseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_HEADER_TITLE, header);
        args.putInt(ARG_FRAGMENT_TYPE, 2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The only factory that puts a model under ARG_DATA_MAP, which the presenter receives with the
     * rest of the arguments in init.
     */
    public static CascadeChooseFragment createFragment(String header,ShopTypeCollectionModel model) {
        CascadeChooseFragment fragment = new CascadeChooseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_HEADER_TITLE, header);
        args.putInt(ARG_FRAGMENT_TYPE, 3);
        args.putParcelable(ARG_DATA_MAP, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // This sets the fixed city title. renderHeaderTitle replaces it later when the presenter
        // supplies a title.
        appBar.setTitle(getString(R.string.city_choose));
        // Back taps on the bar go to the same presenter.handleBack that onFragmentBackPressed uses
        // for the hardware back key.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (v)-> {
            presenter.handleBack();
        });
        appBar.setShowRight(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection fills the presenter field, so it must come before the presenter calls below.
        getComponent(UserComponent.class).inject(this);
        if (activity != null) {
            presenter.setView(this);
            // The cast throws ClassCastException if the activity does not implement the
            // interaction listener.
            presenter.setInteractionListener((CascadeChooseView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_area_choose, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapters are built here, after onCreateView has bound the lists and before
        // presenter.init, so the render callbacks find them in place.
        groupAdapter = new CustomArrayAdapter(getActivity(), 0);
        childAdapter = new CustomArrayAdapter(getActivity(), 1);
        lvGroup.setAdapter(groupAdapter);
        // Worked case: tapping group row 2 stores 2 and calls clickGroup(2). A later tap on child
        // row 4 then calls clickChild(2, 4).
        lvGroup.setOnItemClickListener((parent, view, position, id) -> {
            selectedGroup = position;
            presenter.clickGroup(position);
        });
        lvChild.setAdapter(childAdapter);
        lvChild.setOnItemClickListener((parent, view, position, id) -> {
            presenter.clickChild(selectedGroup,position);
        });
        presenter.init(getArguments());
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Returning true reports the back press as handled, so the host applies no default back
        // handling of its own.
        return true;
    }

    @Override
    public void renderGroupDataList(List<String> provinces) {
        groupAdapter.setData(provinces);
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderChildDataList(List<String> cities, int position) {
        childAdapter.setData(cities);
        // The group adapter is refreshed too, so it redraws with the position passed to setEnable.
        groupAdapter.setEnable(position);
        groupAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderHeaderTitle(String title) {
        // If appBar is absent, the title change is skipped.
        if (appBar != null) {
            appBar.setTitle(title);
        }
    }

}
