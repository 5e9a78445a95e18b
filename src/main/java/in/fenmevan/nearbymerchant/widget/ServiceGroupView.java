/*
 * Shows one titled group of services. It inflates its layout, binds the tag, title and a
 * four-column grid, and fills the grid's adapter from the ServiceGroupModel passed to setData.
 * Item clicks come back from the adapter through onItemClick, which finds the service in the same
 * model and passes it to the OnServiceClickListener. setData must have run before a
 * listener-forwarded click arrives, because onItemClick reads the stored model.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.ui.adapter.MchtServiceAdapter;

import java.util.List;

public class ServiceGroupView extends LinearLayout implements MchtServiceAdapter.MchtServiceClickListener{

    public interface OnServiceClickListener {

        void onClickService(MchtServiceModel serviceModel);
    }

    /**
     * The last model given to setData; onItemClick looks up clicked positions in it.
     */
    private ServiceGroupModel model;

    private OnServiceClickListener listener;

    @BindView(R.id.iv_tag) ModuleTagView tagView;
    @BindView(R.id.tv_group_name) BoldTextView tvGroupName;
    @BindView(R.id.rv_service) RecyclerView rvService;
    @BindView(R.id.view_group_line) View viewGroupLine;
    @BindView(R.id.ll_group_root) LinearLayout llGroupRoot;

    private MchtServiceAdapter adapter;

    public ServiceGroupView(Context context) {
        this(context, null);
    }

    public ServiceGroupView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    /**
     * All constructors end here, so the layout is inflated and bound once.
     */
    public ServiceGroupView(Context context, AttributeSet set, int i) {
        super(context, set, i);
        initView(context);
    }

    public void setHasGroupLine(boolean flag){
        if (flag) {
            viewGroupLine.setVisibility(VISIBLE);
        }
        else {
            viewGroupLine.setVisibility(GONE);
        }
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_service_group, this, true);
        // Binds with this view as both target and source, so the fields come from the children
        // just inflated.
        ButterKnife.bind(this, this);
        adapter = new MchtServiceAdapter(getContext());
        adapter.setClickListener(this);
        // A four-column grid. Nested scrolling is off, and the fixed-size flag is set.
        rvService.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvService.setNestedScrollingEnabled(false);
        rvService.setAdapter(adapter);
        rvService.setHasFixedSize(true);
    }

    /**
     * Lets several group views share one view pool; a null pool or an unbound grid is ignored.
     */
    public void setRecycledViewPoll(RecyclerView.RecycledViewPool recycledViewPool) {
        if (rvService != null && recycledViewPool != null) {
            rvService.setRecycledViewPool(recycledViewPool);
        }
    }

    public void setOnServiceClickListener(OnServiceClickListener clickListener) {
        listener = clickListener;
    }

    /**
     * model must not be null; its service list goes to the adapter, and the same model serves
     * later click lookups.
     */
    public void setData(ServiceGroupModel model) {
        this.model = model;
        tvGroupName.setText(model.getName());
        tagView.setColor(model.getColor());
        adapter.notifyDataChanged(model.getServices());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void onItemClick(int position, View v) {
        if (listener != null) {
            List<MchtServiceModel> models = model.getServices();
            // Positions at or past the end of the model's list are ignored, so a click outside the
            // current list is dropped.
            if (position < models.size()) {
                listener.onClickService(models.get(position));
            }
        }
    }
}
