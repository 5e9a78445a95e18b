package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.ui.BaseFragment;

/**
 * Base of the register forms: while the soft keyboard is open the form's next-step button is
 * hidden, so it does not ride up on the keyboard, and it comes back when the keyboard closes.
 */
public abstract class BaseSoftKeyBoardFragment<T extends BasePresenter> extends BaseFragment<T> {

    private ViewTreeObserver.OnGlobalLayoutListener keyBoardListener;

    /**
     * @return the view to hide while the keyboard is shown
     */
    public abstract View getNextView();

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        keyBoardListener = () -> {
            Rect visible = new Rect();
            view.getWindowVisibleDisplayFrame(visible);
            int screenHeight = view.getRootView().getHeight();
            // More than a quarter of the screen covered counts as an open keyboard.
            boolean keyBoardShown = screenHeight - visible.bottom > screenHeight / 4;
            View next = getNextView();
            if (next != null) {
                next.setVisibility(keyBoardShown ? View.GONE : View.VISIBLE);
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(keyBoardListener);
    }

    @Override
    public void onDestroyView() {
        if (getView() != null && keyBoardListener != null) {
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(keyBoardListener);
        }
        super.onDestroyView();
    }
}
