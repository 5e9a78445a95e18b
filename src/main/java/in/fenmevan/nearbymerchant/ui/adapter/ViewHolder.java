/*
 * Holds a language-name label and check-mark image for a RecyclerView row, filled by
 * ButterKnife.bind from the row view in the constructor.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvLanguageName)
    TextView tvLanguageName;
    @BindView(R.id.ivLanguageCheck)
    ImageView ivLanguageCheck;

    public ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
