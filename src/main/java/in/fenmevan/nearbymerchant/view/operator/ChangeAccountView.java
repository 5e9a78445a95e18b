/*
 * Declares an account-switching list view that shows the current OperatorModel, replaces or
 * extends the list, toggles a switching indicator and opens a password dialog.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import in.fenmevan.nearbymerchant.widget.CaInputPasswdDialog;

import java.util.List;

public interface ChangeAccountView extends BaseListView {
    void setCurAccountInfo(OperatorModel op);
    void refreshList(List<OperatorModel> data);
    void showAccountChangeLoading();
    void hideAccountChangeLoading();
    /**
     * The caller supplies the listener that handles the dialog's button clicks, and
     * hideInputPasswdDialog closes the dialog.
     */
    void showInputPasswdDialog(String hintText, String needShowText, CaInputPasswdDialog.Builder.OnBtnClickListener listener);
    void hideInputPasswdDialog();
    void loadMore(List<OperatorModel> data);
}
