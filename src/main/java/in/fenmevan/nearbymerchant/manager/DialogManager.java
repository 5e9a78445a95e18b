package in.fenmevan.nearbymerchant.manager;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the dialogs that several checks want to show on one screen and shows them by priority
 * (a lower number first), so that they never open on top of each other.
 */
public class DialogManager {

    /**
     * Shows the queued dialogs one after another, the next when the previous is dismissed; any
     * other strategy shows only the dialog of the highest priority and drops the rest.
     */
    public static final int STRATEGY_ONE_BY_ONE = 0;

    private static final DialogManager INSTANCE = new DialogManager();

    private final List<DialogItem> dialogs = new ArrayList<>();
    private int strategy = STRATEGY_ONE_BY_ONE;
    private Dialog showingDialog;

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addDialog(Dialog dialog, int priority) {
        if (dialog == null) return;
        for (DialogItem item : dialogs) {
            if (item.dialog == dialog) return;
        }
        dialogs.add(new DialogItem(dialog, priority));
        // A stable sort keeps dialogs of equal priority in the order they were added.
        Collections.sort(dialogs, (a, b) -> a.priority - b.priority);
    }

    public synchronized void setMultiDialogShowStrategy(int strategy) {
        this.strategy = strategy;
    }

    /**
     * Shows the next queued dialog unless one is already on screen.
     */
    public synchronized void show() {
        if (showingDialog != null && showingDialog.isShowing()) return;
        showingDialog = null;
        if (dialogs.isEmpty()) return;
        Dialog dialog = dialogs.remove(0).dialog;
        if (strategy != STRATEGY_ONE_BY_ONE) {
            dialogs.clear();
        }
        showingDialog = dialog;
        dialog.setOnDismissListener(d -> {
            synchronized (DialogManager.this) {
                if (showingDialog == d) showingDialog = null;
            }
            show();
        });
        dialog.show();
    }

    /**
     * Drops the queued dialogs, e.g. when their screen goes away.
     */
    public synchronized void release() {
        dialogs.clear();
        showingDialog = null;
    }

    private static class DialogItem {
        final Dialog dialog;
        final int priority;

        DialogItem(Dialog dialog, int priority) {
            this.dialog = dialog;
            this.priority = priority;
        }
    }
}
