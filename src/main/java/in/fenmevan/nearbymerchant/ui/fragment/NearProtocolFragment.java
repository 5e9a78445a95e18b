/*
 * Lists protocol titles as tappable rows under a pull-to-refresh layout. On attach the fragment is
 * injected and registered with its presenter. After the activity is created it fetches the
 * protocols, and pulling down fetches them again. The presenter answers with showProtocol, which
 * rebuilds every row, and toggles the spinner through showLoading and hideLoading; a tapped row
 * passes its index to presenter.clickItem.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.NearProtocolListEntity;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.NearProtocolPresenter;
import in.fenmevan.nearbymerchant.view.NearProtocolView;

import java.util.List;

public class NearProtocolFragment extends BaseFragment<NearProtocolPresenter> implements NearProtocolView {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout vRefresh;
    @BindView(R.id.protocol_ll_content)
    LinearLayout contentView;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and setView happen only when an activity is attached.
        if (getActivity() == null) return;
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near_protocol, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.vRefresh.setColorSchemeResources(R.color.palette_orange);
        this.vRefresh.setOnRefreshListener(() -> presenter.getProtocol());
        this.presenter.getProtocol();
    }

    @Override
    public void showProtocol(List<NearProtocolListEntity.ProtocolBean> protocolBeanList) {
        // Old rows are removed first, so repeated refreshes do not stack duplicate rows.
        contentView.removeAllViews();
        // An empty list leaves the container empty.
        for (int i = 0; i < protocolBeanList.size(); i++) {
            NearProtocolListEntity.ProtocolBean protocolBean = protocolBeanList.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_protocol_item, contentView, false);
            TextView tvInfo = (TextView) view.findViewById(R.id.metab_tv_info);
            ImageView ivDivide = (ImageView) view.findViewById(R.id.metab_iv_divide);
            tvInfo.setText(protocolBean.getTitle());
            // The divider is hidden by equality with the last item. For example, three distinct
            // items show dividers under the first two only; an earlier item equal to the last also
            // loses its divider.
            if (protocolBean.equals(protocolBeanList.get(protocolBeanList.size() - 1))) {
                ivDivide.setVisibility(View.GONE);
            } else {
                ivDivide.setVisibility(View.VISIBLE);
            }
            // Copied to a local so each lambda captures its own row's index; the changing loop
            // counter cannot be captured.
            int position = i;
            view.setOnClickListener(v -> presenter.clickItem(position));
            contentView.addView(view);
        }
    }

    @Override
    public void showLoading() {
        // Posted so the spinner is set after the view is laid out; the field is checked inside
        // because the view may be unbound by the time the post runs.
        vRefresh.post(() -> {
            if (vRefresh != null) vRefresh.setRefreshing(true);
        });
    }

    @Override
    public void hideLoading() {
        vRefresh.setRefreshing(false);
    }
}
