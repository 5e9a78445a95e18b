/*
 * Binds SecretConfigModel rows to a RecyclerView, showing each name and starting that model's
 * activity class on tap. setData replaces the whole list and refreshes, and a tap on a row without
 * a class shows a toast instead.
 */
package com.cyrabex.merchant.app.secretconfig;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.merchant.app.R;

import java.util.ArrayList;
import java.util.List;

public class SecretAdapter extends RecyclerView.Adapter<SecretAdapter.ViewHolder> {

    private Context context;
    private List<SecretConfigModel> items = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * The context both inflates rows and starts activities; the caller passes an activity, so
     * startActivity needs no new-task flag.
     */
    public SecretAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<SecretConfigModel> configModels) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // don't show until setData runs again; a null list throws from addAll.
        items.clear();
        items.addAll(configModels);
        notifyDataSetChanged();
    }

    @Override
    public SecretAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.app_item_secret_config, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SecretAdapter.ViewHolder holder, final int position) {
        holder.getTextView().setText(items.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            // The intent is filled and used only when the row has a class; otherwise the toast
            // reports that the class was not found.
            Intent intent = new Intent();
            if (items.get(position).getClassType() == null) {
                ToastUtil.showLong(context, context.getString(R.string.secret_class_type_not_found));
            } else {
                intent.setClass(context, items.get(position).getClassType());
                context.startActivity(intent);
            }

        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The root of the inflated item layout must itself be a TextView; any other root makes
         * binding throw a RuntimeException.
         */
        private TextView getTextView() {
            if (itemView instanceof TextView) {
                return (TextView) itemView;
            } else {
                throw new RuntimeException("什么鬼？");
            }
        }
    }


}
