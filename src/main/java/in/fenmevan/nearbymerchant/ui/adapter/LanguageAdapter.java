/*
 * Lists language choices with one check mark, sharing a single list of LanguageModel objects
 * between the caller and the rows. A tap rewrites the checked flag on every model of that list,
 * saves the choice and redraws all rows; nothing is reported back to the caller.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.base.lib.entity.LanguageModel;
import com.cyrabex.base.lib.manager.SpManager;

import in.fenmevan.nearbymerchant.R;

import java.util.List;

/**
 * The languages to choose from, one checked. Tapping a row checks it and saves its tag under
 * "string_lang_tag", which LanguageManager applies when the choice is saved.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private final Context context;
    /**
     * The caller's own list, kept by reference, so checked flags changed here are visible to the
     * caller.
     */
    private List<LanguageModel> data;

    public LanguageAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<LanguageModel> data) {
        // Does not refresh the list; the caller must notify after setting data.
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_language_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LanguageModel model = data.get(position);
        holder.tvName.setText(model.getName());
        // INVISIBLE rather than GONE keeps the check mark's space, so rows stay aligned.
        holder.ivChecked.setVisibility(model.isChecked() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // Compared by identity: exactly the tapped model ends up checked, even if another
            // model has equal fields.
            for (LanguageModel languageModel : data) {
                languageModel.setChecked(languageModel == model);
            }
            SpManager.getInstance(context).save("string_lang_tag", model.getTag());
            // Every row is redrawn so the old check mark disappears.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // No data means no rows, not a crash.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final View ivChecked;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_language_name);
            ivChecked = itemView.findViewById(R.id.iv_language_checked);
        }
    }
}
