/*
 * Declares how a QR code image is drawn and sized, plus a callback that tracks building it: start
 * of load, background download, combining, rendering and saving to the gallery, with numbered
 * error codes. DefaultQrcodeHandleCallback implements every stage by logging the current thread
 * name with Timber, so a subclass can override only the stages it needs.
 */
package in.fenmevan.nearbymerchant.view;

import android.graphics.Bitmap;

import timber.log.Timber;

public interface QrcodeJointView {
  void onDrawQrcodeView(final Bitmap mBitmap);

  void setQrcodeImageViewHeight(int height);

  interface QrcodeHandlerCallback {
    /**
     * Interface fields are implicitly public static final; the five codes are distinct ints from 0
     * to 4, and onError takes an int code.
     */
    int ERROR_CODE_DOWNLOAD_BG_FAIL = 0;
    int ERROR_CODE_COMBINE_FAIL = 1;
    int ERROR_CODE_RENDER_FAIL = 2;
    int ERROR_SAVE_TO_GALLERY_FAIL = 3;
    int ERROR_PARAM_ERROR = 4;

    void onStartLoadQrcode();

    void onDownloadBgSuc();


    void onCombineSuc();


    void onRenderSuc();

    void onStartSave2Gallery();


    void onSave2GallerySuc();

    void onError(int code, String msg);
  }

  class DefaultQrcodeHandleCallback implements QrcodeHandlerCallback {
    @Override
    public void onStartLoadQrcode() {
      Timber.d("onStartLoadQrcode(): execute thread name is %s", Thread.currentThread().getName());
    }

    @Override
    public void onDownloadBgSuc() {
      Timber.d("onDownloadBgSuc(): execute thread name is %s", Thread.currentThread().getName());
    }

    @Override
    public void onCombineSuc() {
      Timber.d("onCombineSuc(): execute thread name is %s", Thread.currentThread().getName());
    }


    @Override
    public void onRenderSuc() {
      Timber.d("onRenderSuc(): execute thread name is %s", Thread.currentThread().getName());
    }

    @Override
    public void onStartSave2Gallery() {
      Timber.d("onStartSave2Gallery(): execute thread name is %s", Thread.currentThread().getName());
    }

    @Override
    public void onSave2GallerySuc() {
      Timber.d("onSave2GallerySuc(): execute thread name is %s", Thread.currentThread().getName());
    }

    @Override
    public void onError(int code, String msg) {
      // The thread name goes to debug level while the code and message go to error level; %s
      // formats the int code as its decimal text.
      Timber.d("onError(): execute thread name is %s", Thread.currentThread().getName());
      Timber.e("error code is %s, error message is %s", code, msg);
    }
  }

}
