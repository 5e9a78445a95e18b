/*
 * Builds a merchant QR code image by downloading a background picture through Fresco, rendering
 * the QR code from the entity's content, and drawing the code and the merchant and operator names
 * onto a copy of the background. startHandleQrcodeData zips the two image observables, combines
 * them and gives the result to the view with a height scaled to the screen width;
 * saveQrcode2Gallery reuses the cached combined bitmap when there is one, otherwise rebuilds it,
 * then writes it to a file and the gallery. Progress and errors go to the optional callback, with
 * error codes 0 for a failed background download, 1 for render or combine errors, 2 for a missing
 * result or view, 3 for a save failure and 4 for bad input.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.zxing.WriterException;
import com.cyrabex.base.lib.exception.BaseException;
import com.cyrabex.base.lib.utils.ImageUtils;
import com.cyrabex.base.lib.utils.MathUtil;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.utils.QrcodeUtil;
import in.fenmevan.nearbymerchant.view.QrcodeJointView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;

public class QrcodeJointPresenter extends BasePresenter {

    private Context context;
    private ExecutorTransformer transformer;
    private QrcodeJointView view;
    private QrcodeJointView.QrcodeHandlerCallback qrcodeHandlerCallback;

    /**
     * Holds the last combined image only when caching was enabled; saveQrcode2Gallery prefers it
     * over rebuilding, and destroy recycles it.
     */
    private Bitmap combinedBitmap;
    private boolean cacheCombinedResult = false;

    @Inject
    public QrcodeJointPresenter(Context context, ExecutorTransformer transformer) {
        this.context = context;
        this.transformer = transformer;
    }

    @Override
    public void destroy() {
        super.destroy();
        // After recycling, the field is cleared so a later save rebuilds the image instead of
        // using a recycled bitmap.
        if (combinedBitmap != null) {
            combinedBitmap.recycle();
            combinedBitmap = null;
        }
    }

    /**
     * 绑定二维码视图
     */
    public void setView(QrcodeJointView view) {
        this.view = view;
    }

    /**
     * 绑定二维码处理的回调
     */
    public void setQrcodeHandlerCallback(QrcodeJointView.QrcodeHandlerCallback callback) {
        this.qrcodeHandlerCallback = callback;
    }

    /**
     * 是否缓存合成后的二维码图片
     */
    public void setIsCacheCombinedResult(boolean isCache) {
        this.cacheCombinedResult = isCache;
    }

    /**
     * 加载背景图和二维码并合成显示
     */
    public void startHandleQrcodeData(UserQrcodeEntity data) {
        // Missing data is reported with code 4 and no loading starts.
        if (data == null) {
            if (qrcodeHandlerCallback != null) {
                qrcodeHandlerCallback.onError(4,
                        "startHandleQrcodeData(): the param 'qrcodeData' is null, just return.");
            }
            return;
        }

        if (qrcodeHandlerCallback != null) {
            qrcodeHandlerCallback.onStartLoadQrcode();
        }

        Observable<Bitmap> data_bgImg = createBackgroundObservable(context, data);
        Observable<Bitmap> data_qrCode = createQrcodeObservable(data);

        // zip emits once both the background and the QR code have produced a bitmap; an error from
        // either source ends the chain.
        addSubscription(Observable.zip(data_bgImg, data_qrCode, (bgImg, code) -> {
            return combineBitmaps(code, bgImg, data);
        }).compose(transformer.transformer()).subscribe(new DefaultSubscriber(context) {

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                handleBitmap((Bitmap)o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only BaseException failures reach the callback with their code; other errors are
                // handled by the default subscriber alone.
                if (e instanceof BaseException && qrcodeHandlerCallback != null) {
                    qrcodeHandlerCallback.onError(((BaseException)e).getErrorCode(), e.getMessage());
                }
            }

            // The view height is set before the bitmap is drawn; a null result or missing view is
            // reported with code 2 instead.
            public void handleBitmap(Bitmap result) {
                if (result != null && view != null) {
                    int imageViewHeight = calcQrcodeHeight(result.getWidth(), result.getHeight());
                    view.setQrcodeImageViewHeight(imageViewHeight);
                    view.onDrawQrcodeView(result);
                    if (qrcodeHandlerCallback != null) {
                        qrcodeHandlerCallback.onRenderSuc();
                    }
                    if (cacheCombinedResult) {
                        combinedBitmap = result;
                    }
                } else {
                    if (qrcodeHandlerCallback != null) {
                        qrcodeHandlerCallback.onError(2,
                                String.format("combined bitmap is %s, the view interface is %s.", result, view));
                    }
                }
            }
        }));
    }

    /**
     * 将二维码保存到相册
     */
    public void saveQrcode2Gallery(UserQrcodeEntity data) {
        if (data == null) {
            if (qrcodeHandlerCallback != null) {
                qrcodeHandlerCallback.onError(4,
                        "startHandleQrcodeData(): the param 'qrcodeData' is null, just return.");
            }
            return;
        }

        if (qrcodeHandlerCallback != null) {
            qrcodeHandlerCallback.onStartSave2Gallery();
        }

        // Observable.just captures combinedBitmap at call time; concat subscribes to the zip only
        // after that item is rejected by first, so a cached image skips the download and render.
        // With no non-null item, first fails with an error that is not a BaseException, so the
        // callback is not told.
        Observable<Bitmap> data_wait_combine = Observable.concat(
                Observable.just(combinedBitmap),
                Observable.zip(
                    createBackgroundObservable(context, data),
                    createQrcodeObservable(data), (bgImg, code) -> combineBitmaps(code, bgImg, data)
                )
        );

        addSubscription(data_wait_combine.first(bitmap -> bitmap != null)
                .flatMap(bitmap -> {
                    return saveToGallery(bitmap);
                })
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        handleBitmap((Bitmap) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof BaseException && qrcodeHandlerCallback != null) {
                            qrcodeHandlerCallback.onError(((BaseException)e).getErrorCode(), e.getMessage());
                        }
                    }

                    // The saved bitmap is cached again when caching is on, so the next save reuses
                    // it.
                    public void handleBitmap(Bitmap result) {
                        if (qrcodeHandlerCallback != null) {
                            qrcodeHandlerCallback.onSave2GallerySuc();
                        }
                        if (cacheCombinedResult) {
                            combinedBitmap = result;
                        }
                    }
                }));
    }

    /**
     * 背景图片config
     */
    private Observable<Bitmap> createBackgroundObservable(Context context, UserQrcodeEntity data) {
        // Emits the decoded background but never completes, which is enough for zip here; a failed
        // fetch becomes a BaseException with code 0. onDownloadBgSuc fires before the bitmap is
        // emitted, and CallerThreadExecutor runs these callbacks on the thread Fresco delivers on.
        return Observable.unsafeCreate(subscriber -> {
            String imgurl = data.getImg_conf().getBg_url();
            ImageRequest request = ImageRequest.fromUri(imgurl);
            Fresco.getImagePipeline()
                .fetchDecodedImage(request, context)
                .subscribe(new BaseBitmapDataSubscriber() {

                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        if (qrcodeHandlerCallback != null) {
                            qrcodeHandlerCallback.onDownloadBgSuc();
                        }
                        subscriber.onNext(bitmap);
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        subscriber.onError(new BaseException(0));
                    }

                }, CallerThreadExecutor.getInstance());
        });
    }

    /**
     * 二维码图片config
     */
    private Observable<Bitmap> createQrcodeObservable(UserQrcodeEntity result) {
        // A missing image config, a size of 0 or less, or empty content each fail with code 4; a
        // WriterException from rendering fails with code 1.
        return Observable.unsafeCreate(subscriber -> {
            UserQrcodeEntity.ImgConfEntity imgConf = result.getImg_conf();
            if (imgConf == null) {
                subscriber.onError(new BaseException(4,
                        "the qrcode image config is empty."));
                return;
            }

            int size = imgConf.getQr_size();
            String content = result.getQrcode();
            if (size <= 0) {
                subscriber.onError(new BaseException(4,
                        "the qrcode size is invalidate."));
            } else if (TextUtils.isEmpty(content)) {
                subscriber.onError(new BaseException(4,
                        "the qrcode content is empty."));
            } else {
                // The configured size is passed as both the width and the height of the code.
                QrcodeUtil.initQrcode(size,size,0);
                try {
                    Bitmap temp = QrcodeUtil.createBitmap(content, null, 0);

                    subscriber.onNext(temp);
                    subscriber.onCompleted();
                } catch (WriterException e) {
                    ThrowableExtension.printStackTrace(e);
                    subscriber.onError(new BaseException(1,
                            "create qrcode bitmap error: " + e.getMessage()));
                }
            }
        });
    }

    /**
     * 合成所有的配置
     * 这个可能会有一定的耗时
     */
    private Bitmap combineBitmaps(Bitmap temp, Bitmap image1, UserQrcodeEntity data) {
        // The output has the background's dimensions; the background is drawn at the origin and
        // the QR code at the configured position. Any exception is wrapped as a BaseException with
        // code 1 so subscribers can forward its code. The finally block recycles the QR bitmap on
        // success and on failure.
        try {
            int width = image1.getWidth();
            int height = image1.getHeight();

            Bitmap combineBack = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(combineBack);

            cv.drawBitmap(image1, 0, 0, null);

            UserQrcodeEntity.ImgConfEntity imgConf = data.getImg_conf();
            cv.drawBitmap(temp, imgConf.getQr_posx(), imgConf.getQr_posy(), null);

            String mchntName = data.getMchnt_name();
            String userName = data.getOpname();
            // Text is drawn when either name is present; the configured line height is halved to
            // give the spacing between the two text lines.
            if (mchntName != null || userName != null) {
                String fntColor = imgConf.getFnt_color();
                int fntSize = imgConf.getFnt_size();
                int fntLineHeight = imgConf.getFnt_line_height() / 2;
                int fntPosY = imgConf.getFnt_posy();
                int fntWidth = imgConf.getFnt_width();
                drawQrcodeText(cv, mchntName, fntColor, fntSize, fntPosY, width, userName, fntLineHeight, fntWidth);
            }

            cv.save(Canvas.ALL_SAVE_FLAG);

            if (qrcodeHandlerCallback != null) {
                qrcodeHandlerCallback.onCombineSuc();
            }

            return combineBack;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            throw new BaseException(1, "combine bitmap error: " + e.getMessage());
        } finally {
            temp.recycle();
        }
    }

    /**
     * 存在一个保存二维码的问题,就是需要在下载背景图片和二维码组合好之后
     * 才能去保存
     */
    private Observable<Bitmap> saveToGallery(Bitmap result) {
        // The bitmap is written under the merchant QR cache path, then registered with the gallery
        // by folder and file name; an IOException fails with code 3, and on success the same
        // bitmap is emitted.
        return Observable.unsafeCreate(subscriber -> {
            try {
                File imgPath = ImageUtils.saveBitmap2File(result, CachePathUtil.getMerchantQrcodeImageCachePath(), "");
                ImageUtils.saveImage2Gallery(context, imgPath.getParent(), imgPath.getName());
                subscriber.onNext(result);
                subscriber.onCompleted();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                subscriber.onError(new BaseException(3,
                        "save qrcode to gallery error: " + e.getMessage()));
            }
        });
    }

    /**
     * 绘制额外的文字和线段,兼容会有换行的情况。
     */
    private void drawQrcodeText(Canvas cv, String mchntname, String fntcolor, int fntsize, int fntPosY, int bgWidth, String opname, int lineSpace, int fntWidth) {
        // The merchant name is laid out by StaticLayout wrapping at fntWidth and drawn after
        // translating the canvas to the horizontal middle and fntPosY. The operator line's
        // baseline is 2*fntsize + fntPosY + lineSpace, pushed down by another fntsize + lineSpace
        // when the name is wider than fntWidth: with size 30, posY 400 and spacing 10 it is 470,
        // or 510 when wrapped.
        TextPaint tp = new TextPaint();
        tp.setAntiAlias(true);
        tp.setTypeface(Typeface.DEFAULT_BOLD);
        tp.setColor(Color.parseColor(fntcolor));
        tp.setTextAlign(Paint.Align.CENTER);
        tp.setTextSize(fntsize);
        StaticLayout sl = new StaticLayout(mchntname, tp, fntWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        cv.save();

        int x = bgWidth / 2;
        int senondtextY = 2 * (fntsize) + fntPosY + lineSpace;
        if (tp.measureText(mchntname) > fntWidth) {
            senondtextY = senondtextY + fntsize + lineSpace;
        }
        cv.translate(x, fntPosY);
        sl.draw(cv);
        cv.restore();

        Paint fntpt = new Paint();
        fntpt.setAntiAlias(true);
        fntpt.setTypeface(Typeface.DEFAULT_BOLD);
        fntpt.setColor(Color.parseColor("#b497c3"));
        fntpt.setTextAlign(Paint.Align.CENTER);
        fntpt.setTextSize(fntsize);
        // Two decorative lines flank the name at half the font size below fntPosY, each running
        // from 35 to 120 px beyond half the name's width capped at fntWidth: with x 540 and width
        // 300 they span 270–355 and 725–810.
        int lineDrawingY = (fntsize / 2) + fntPosY;

        float lineLeftWIdth = Math.min(fntWidth, tp.measureText(mchntname));
        cv.drawLine(x - lineLeftWIdth / 2 - 120, lineDrawingY, x - lineLeftWIdth / 2 - 35, lineDrawingY, fntpt);
        cv.drawLine(x + lineLeftWIdth / 2 + 35, lineDrawingY, x + lineLeftWIdth / 2 + 120, lineDrawingY, fntpt);

        //画文字
        //换字体写字
        tp.setTypeface(Typeface.DEFAULT);
        // The operator name uses the regular typeface with the same paint colour and size, centred
        // on x.
        cv.drawText(opname, x, senondtextY, tp);
    }

    /**
     *  这里应该是长宽比最重要的
     */
    private int calcQrcodeHeight(int width, int height) {
        int qrcodeImageViewHeight;
        try {
            int screenWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 25) * 2;
            String value = MathUtil.divide(String.valueOf(height), String.valueOf(width), 10);
            String temp = MathUtil.multiply(value, String.valueOf(screenWidth));
            if (temp.contains(".")) {
                temp = temp.substring(0, temp.indexOf("."));
            }
            qrcodeImageViewHeight = Integer.parseInt(temp);
        } catch (Exception e) {
            qrcodeImageViewHeight = ScreenUtil.getScreenHeight(context);
        }

        return qrcodeImageViewHeight;
    }
}
