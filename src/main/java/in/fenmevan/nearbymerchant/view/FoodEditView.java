/*
 * Declares goods editing callbacks: text, description and picture count rendering, exit and
 * uploading dialogs, and load toast progress.
 */
package in.fenmevan.nearbymerchant.view;

public interface FoodEditView extends BaseUiLogicView{

  void showLoadToast(String message);

  void loadToastSuccess();

  void popBack();

  void showUploadingAlertDialog();

  void loadToastFail();

  void showExitDialog();

  void renderGoodsTextInfo(String name, String price, String unit);

  void renderDescription(String description);

  void renderUploadPicNum(int num);

  /**
   * Separate listener that receives the current description text.
   */
  interface GoodEditListener {
    void navigateToDescriptionFragment(String description);
  }
}
