/*
 * Shows new customers as rows with an avatar image and a name. setData replaces the list and
 * redraws every row; while the list is null getItemCount reports zero, so onBindViewHolder is not
 * reached. Each bind also attaches a click handler to the row root, which only writes a log line.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;

import java.util.List;

public class NewCustomersAdapter extends RecyclerView.Adapter<NewCustomersAdapter.ViewHolder> {
    private Context context;
    private List<NewCustomerModel> customers = null;

    public NewCustomersAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<NewCustomerModel> customers) {
        this.customers = customers;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, so the RecyclerView
        // can add the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_new_customers, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions at or past the list size are skipped rather than throwing.
        if (customers.size() > position) {
            NewCustomerModel customer = customers.get(position);
            // The avatar is set from the customer's avatar value as an image URI.
            holder.dvCutomerAvatar.setImageURI(customer.getCustomerAvatar());
            holder.tvCustomerName.setText(customer.getCustomerName());
            // A new listener replaces the previous one each time a reused holder is bound.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.i("NewCustomersAdapter", "onBindViewHolder: ");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return customers == null ? 0 : customers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dv_customer_avatar)
        SimpleDraweeView dvCutomerAvatar;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
