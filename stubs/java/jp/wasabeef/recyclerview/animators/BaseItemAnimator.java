// Stand-in for recyclerview-animators' base animator: DefaultItemAnimator whose add animation also moves the item in from a start offset, with a settable interpolator.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;

public abstract class BaseItemAnimator extends DefaultItemAnimator {
    private Interpolator interpolator;

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Puts a newly added item at the place it animates in from. */
    protected abstract void preAnimateAdd(View itemView);

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        boolean pending = super.animateAdd(holder);
        View view = holder.itemView;
        preAnimateAdd(view);
        view.animate().translationX(0).translationY(0).setDuration(getAddDuration());
        if (interpolator != null) {
            view.animate().setInterpolator(interpolator);
        }
        return pending;
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder item) {
        item.itemView.setTranslationX(0);
        item.itemView.setTranslationY(0);
    }
}
