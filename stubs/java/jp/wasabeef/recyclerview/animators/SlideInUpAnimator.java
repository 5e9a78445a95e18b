// Stand-in for recyclerview-animators' SlideInUpAnimator: added items slide up from below their place.
package jp.wasabeef.recyclerview.animators;

import android.view.View;

public class SlideInUpAnimator extends BaseItemAnimator {
    @Override
    protected void preAnimateAdd(View itemView) {
        itemView.setTranslationY(itemView.getHeight());
    }
}
