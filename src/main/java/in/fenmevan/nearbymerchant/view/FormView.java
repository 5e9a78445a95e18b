/*
 * Adds a single string error report to the loading contract of BaseUiLogicView.
 */
package in.fenmevan.nearbymerchant.view;

public interface FormView extends BaseUiLogicView {
  void showError(String error);
}
