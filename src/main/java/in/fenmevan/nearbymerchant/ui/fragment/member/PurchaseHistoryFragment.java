/*
 * Paged list of the merchant's member service purchases. The presenter loads the data, hands the
 * list to initRenderList and reports later changes through notifyListDataChange; the fragment
 * itself only redraws. notifyListDataChange re-reads the list last passed to initRenderList, so
 * later changes only show if they are made to that same list object. The nested adapter binds each
 * model's goods name, pay status, price, origin price and time into one row.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.essential.widget.AppBar;

import java.util.List;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModel;
import in.fenmevan.nearbymerchant.presenter.member.PurchaseHistoryPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.view.member.PurchaseHistoryView;

/**
 * The merchant's member service purchases, newest first, paged.
 */
public class PurchaseHistoryFragment extends BaseListFragment<PurchaseHistoryPresenter> implements PurchaseHistoryView {

    /**
     * Created together with the fragment and given to the recycler view in onActivityCreated. It
     * holds no list until initRenderList, so it shows zero rows meanwhile.
     */
    private final HistoryAdapter adapter = new HistoryAdapter();

    public static PurchaseHistoryFragment createFragment() {
        return new PurchaseHistoryFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
        appBar.setTitle(getString(R.string.member_purchase_history_title));
        appBar.setShowRight(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            // The hosting activity must implement PurchaseHistoryView.InteractionListener, or the
            // cast throws on attach.
            presenter.setInteractionListener((PurchaseHistoryView.InteractionListener) getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is attached before refresh, so the first load's callback finds it already in
        // place.
        rvBaseListFragment.setAdapter(adapter);
        presenter.refresh();
    }

    @Override
    public void initRenderList(List<PurchaseHistoryModel> models) {
        // Keeps the given list by reference rather than copying it; notifyListDataChange later
        // redraws from this same object.
        adapter.models = models;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyListDataChange() {
        adapter.notifyDataSetChanged();
    }

    static class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
        /**
         * Null until the first initRenderList; getItemCount treats null as an empty list.
         */
        private List<PurchaseHistoryModel> models;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viewholder_purchase_history, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The position is bounded by getItemCount, so it lies within the list's size as of the
            // last notify.
            PurchaseHistoryModel model = models.get(position);
            holder.tvGoodsName.setText(model.getGoodsName());
            holder.tvStatus.setText(model.getPayStatusText());
            holder.tvMoney.setText(model.getPriceMoney());
            holder.tvOriginMoney.setText(model.getOriginPriceMoney());
            holder.tvTime.setText(model.getTime());
        }

        @Override
        public int getItemCount() {
            return models == null ? 0 : models.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvGoodsName;
            TextView tvStatus;
            TextView tvMoney;
            TextView tvOriginMoney;
            TextView tvTime;

            ViewHolder(View itemView) {
                super(itemView);
                tvGoodsName = itemView.findViewById(R.id.tv_purchase_history_goods_name);
                tvStatus = itemView.findViewById(R.id.tv_purchase_history_status);
                tvMoney = itemView.findViewById(R.id.tv_purchase_history_money);
                tvOriginMoney = itemView.findViewById(R.id.tv_purchase_history_origin_money);
                tvTime = itemView.findViewById(R.id.tv_purchase_history_time);
            }
        }
    }
}
