/*
 * Shows the available languages in a RecyclerView through LanguageAdapter. LanguageSetPresenter
 * supplies the list through initRender and handles the app bar's back and Save actions. The
 * presenter is injected and given this view in onAttach, and the adapter is built in
 * onViewCreated. presenter.init() runs later, in onActivityCreated, so the adapter already exists
 * when init runs.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.base.lib.entity.LanguageModel;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.LanguageSetPresenter;
import in.fenmevan.nearbymerchant.ui.adapter.LanguageAdapter;

import java.util.List;

public class LanguageSetFragment extends BaseFragment<LanguageSetPresenter> implements LanguageSetPresenter.View {

    @BindView(R.id.rv_language_set)
    RecyclerView rvLanguageSet;

    private Unbinder unbinder;

    private LanguageAdapter adapter;

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(true);
        // Back goes through the presenter instead of finishing the activity directly.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> {
            presenter.handleBack();
        });
        appBar.setTitle(getString(R.string.multi_language));
        appBar.setRightNavigation(getString(R.string.save), view -> {
            presenter.clickSave();
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_set, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvLanguageSet.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LanguageAdapter(getContext());
        rvLanguageSet.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and view wiring are skipped if the context is null.
        if (context != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initRender(List<LanguageModel> data) {
        // After the list is replaced, notifyDataSetChanged redraws every row.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }
}
