// Stand-in for recyclerview-animators' FadeInAnimator: added items fade in.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class FadeInAnimator extends BaseItemAnimator {
    public FadeInAnimator(Interpolator interpolator) {
        setInterpolator(interpolator);
    }

    @Override
    protected void preAnimateAdd(View itemView) {
    }
}
