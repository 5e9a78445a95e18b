/*
 * Lists trade types, each with a selected flag, as rows inflated from a layout showing an icon
 * loaded from a URI string and a name, and reports taps by position. Data arrives through setData,
 * which keeps the list reference and redraws all rows. Taps go to a
 * TradeFilterOperatorAdapter.OnClickListener, so one handler type serves both filter lists. Row
 * views reach the holder fields through ButterKnife.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeType;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;

import java.util.List;

public class TradeFilterPayTypeAdapter extends RecyclerView.Adapter<TradeFilterPayTypeAdapter.ViewHolder> {

    /**
     * Null until setData runs; getItemCount reports zero rows for null.
     */
    private List<TradeFilterPresenter.TradeTypeModelWithSelectStatus> tradeTypes;
    private Context context;
    private TradeFilterOperatorAdapter.OnClickListener clickListener;

    public TradeFilterPayTypeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TradeFilterPresenter.TradeTypeModelWithSelectStatus> data) {
        this.tradeTypes = data;
        notifyDataSetChanged();
    }

    public void setClickListener(TradeFilterOperatorAdapter.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so the parent's layout params apply while RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_tradefilter_type,
                                                         parent,
                                                         false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (position < 0 || position >= tradeTypes.size()) {
            return;
        }

        TradeType type = tradeTypes.get(position).getTradeType();

        String icon      = type.getTradeTypeIcon();
        String tradeType = type.getTradeTypeName();

        // Null or empty icon and name strings are skipped, so setImageURI and setText are called
        // only with content.
        if (!TextUtils.isEmpty(icon)) {
            holder.dvTypeIcon.setImageURI(icon);
        }

        if (!TextUtils.isEmpty(tradeType)) {
            holder.tvTradeType.setText(tradeType);
        }

        // Selection is set on the whole root layout rather than on the icon or text, so
        // state-based resources on the row can react to it.
        holder.llRoot.setSelected(tradeTypes.get(position).isSelected());

        // Each bind installs a fresh listener that reports the position bound here.
        holder.llRoot.setOnClickListener(v -> {

            if (clickListener != null) {
                clickListener.onClick(position);
            }

        });

    }

    @Override
    public int getItemCount() {
        return tradeTypes == null ? 0 : tradeTypes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout    llRoot;
        @BindView(R.id.dv_type_icon)
        SimpleDraweeView dvTypeIcon;
        @BindView(R.id.tv_trade_type)
        TextView         tvTradeType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onClick();
    }

}
