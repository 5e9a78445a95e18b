// Stand-in for recyclerview-animators' SlideInRightAnimator: added items slide in from the right edge.
package jp.wasabeef.recyclerview.animators;

import android.view.View;

public class SlideInRightAnimator extends BaseItemAnimator {
    @Override
    protected void preAnimateAdd(View itemView) {
        itemView.setTranslationX(itemView.getRootView().getWidth());
    }
}
