/*
 * Downloads a promotion image by URL into the image cache directory and then saves it to the
 * gallery, keeping the loading indicator up across both steps. The FileDownLoader is shared state:
 * downloadPromotion sets its url, path, name and listener before starting it, and destroy clears
 * the listener and cancels the download. The gallery save runs as an Observable through the
 * injected transformer, and its subscriber hides loading and shows the outcome.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.FileUtil;
import com.cyrabex.base.lib.utils.ImageUtils;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.view.DownloadPromotionView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;

public class DownloadPromotionPresenter extends BasePresenter {
    private Context context;
    private ExecutorTransformer executorTransformer;
    private FileDownLoader fileDownLoader;

    @Inject
    public DownloadPromotionPresenter(Context context, ExecutorTransformer executorTransformer, FileDownLoader
            fileDownLoader) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.fileDownLoader = fileDownLoader;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (fileDownLoader != null) {
            fileDownLoader.setListener(null);
            fileDownLoader.cancelDownload();
        }
    }

    public void downloadPromotion(final DownloadPromotionView view, String url) {
        // A null or empty URL stops here with a toast, before loading is shown.
        if (TextUtils.isEmpty(url)) {
            view.showToast(context.getString(R.string.common_url_is_empty_please_retry));
            return;
        }
        view.showLoading(context.getString(R.string
                .common_download_material_please_waite));
        // The cache directory is created before the download so the target path exists.
        FileUtil.createDirIfNotExist(CachePathUtil.getImageCacheDir());
        // The file name is the current time in milliseconds plus ".jpg", so downloads made at
        // different moments get separate files.
        fileDownLoader
                .url(url)
                .filePath(CachePathUtil.getImageCacheDir())
                .fileName(System.currentTimeMillis() + ".jpg")
                .setListener(new FileDownLoader.DownLoadProgressCallBack() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    // Loading stays visible on success; saveToGallery hides it once saving ends.
                    @Override
                    public void onSuccess(File file) {
                        if (view != null) {
                            saveToGallery(file, view);
                        }
                    }

                    @Override
                    public void onFailure(Exception ex) {
                        if (view != null) {
                            view.hideLoading();
                            view.showToast(ex.getMessage());
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
        fileDownLoader.downLoad();
    }

    /**
     * Saves the downloaded file by passing its parent directory and its name. An IOException is
     * reported through onError, while a false result from saveImage2Gallery reaches onNext.
     */
    private void saveToGallery(final File file, final DownloadPromotionView view) {
        addSubscription(Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
            boolean result = false;
            try {
                result = ImageUtils.saveImage2Gallery(context, file
                        .getParent(), file.getName());
            } catch (IOException e) {
                e.printStackTrace();
                subscriber.onError(new Throwable(e));
            }
            subscriber.onNext(result);

        }).compose(executorTransformer.transformer()).subscribe
                (new DefaultSubscriber<Boolean>(context) {
                    // super.onError logs the error first; the view then gets a generic
                    // save-failure toast, not the exception text.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.hideLoading();
                            view.showToast(context.getString(R.string
                                    .common_save_fail_please_retry));
                        }
                    }

                    // Hides loading for both results but shows a toast only on true; a false
                    // result ends without a message.
                    public void handleSaveResult(Boolean result) {
                        super.onNext(result);
                        view.hideLoading();
                        if (result) {
                            view.showToast(context.getString(R.string
                                    .coupon_manager_save_success_check_in_gallery));
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        handleSaveResult(result);
                    }
                }));
    }
}
