/*
 * Drives the screen for adding or editing one goods item. It fills the form from a passed-in
 * GoodsModel, manages the picture slots through an UploadImageHelper, validates and submits the
 * form to ManageRepository, and reports the outcome on the FoodEditView. Call order matters:
 * setView first, then initUploadImageHelper (it casts the view), then init (it loads saved picture
 * URLs into the helper). Whether init found a model decides if confirm sends an update or an add
 * request.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.model.manage.GoodsModel;
import in.fenmevan.nearbymerchant.ui.custom.upload.MultipleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.view.FoodEditView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GoodsEditPresenter extends BasePresenter {

    /**
     * Non-null only when init received an "info" parcelable; confirm uses it to choose between
     * edit (update) and add mode.
     */
    private GoodsModel goodsModel;

    private ManageRepository repository;
    private Context context;
    private FoodEditView view;
    /**
     * Created in initUploadImageHelper; every other method that touches it assumes that call
     * already happened.
     */
    private UploadImageHelper uploadHelper;


    @Inject
    GoodsEditPresenter(ManageRepository manageRepository, Context context) {
        this.context = context;
        this.repository = manageRepository;
    }

    public void setView(FoodEditView foodEditView) {
        view = foodEditView;
    }

    public void initUploadImageHelper(List<UploadImageView> uploadImageViewList) {
        // The view must be a BaseFragment or this cast throws ClassCastException.
        uploadHelper = new MultipleUploadHelperBuilder().setUploadImageViewList(uploadImageViewList).uploadOrderly(true).build(((BaseFragment) view));
        uploadHelper.notifyDataChange();
        uploadHelper.subscribe(new UploadImageHelper.UploadSubscriber() {
            @Override
            public void onDelete(String url) {
                // Keeps the picture counter in step after the user removes an image.
                view.renderUploadPicNum(uploadHelper.getUploadImageSize());
            }

            @Override
            public void onUploadSuccess() {

            }

            @Override
            public void onClickAdd(String pictureSign) {

            }
        });
    }


    public void init(Bundle bundle) {
        if (bundle != null && bundle.getParcelable("info") != null) {
            goodsModel = bundle.getParcelable("info");

            if (goodsModel != null) {
                view.renderGoodsTextInfo(String.valueOf(goodsModel.getPrice()), goodsModel.getTitle(), goodsModel.getDescription());

                if (goodsModel.getImages() != null) {
                    String[] pics = goodsModel.getImages();
                    // Existing picture URLs go into the helper's slots, and the counter is
                    // refreshed to match.
                    uploadHelper.loadUrls(Arrays.asList(pics));
                    view.renderUploadPicNum(uploadHelper.getUploadImageSize());
                }
            }

        }

    }


    public void confirm(String id, String title, String price, String description) {
        // Checks run in a fixed order and stop at the first failure, each showing one message: at
        // least one picture, title, description, non-empty price, price above zero, and no upload
        // still in progress.
        List<String> url = uploadHelper.getUploadUrlList();
        if (url == null || url.size() == 0) {
            // The message display is guarded on its own, so an exception inside showError still
            // ends the call here.
            try {
                view.showError(context.getString(R.string.upload_at_least_one_pic));
            } catch (Exception e) {
                // failures while showing the hint are ignored
            }
            return;
        }

        try {
            if (TextUtils.isEmpty(title)) {
                view.showError(context.getString(R.string.goods_title_cannot_be_empty));
                return;
            }

            if (TextUtils.isEmpty(description)) {
                view.showError(context.getString(R.string.goods_des_cannot_be_empty));
                return;
            }

            if (TextUtils.isEmpty(price)) {
                view.showError(context.getString(R.string.goods_price_cannot_be_empty));
                return;
            }

            // Float.valueOf parses the text: "12.5" passes, "0" or "-3" shows the
            // greater-than-zero message, and "abc" throws NumberFormatException, which the catch
            // below swallows so confirm returns with no message.
            if (TextUtils.isEmpty(price) || Float.valueOf(price) <= 0) {
                view.showError(context.getString(R.string.goods_price_greatter_than_zero));
                return;
            }

            if (hasImageUploading()) {
                view.showError(context.getString(R.string.you_have_pic_uploading));
                return;
            }
        } catch (Exception e) {
            // an unparsable price silently ends the confirmation
            return;
        }

        Timber.v("clickFreeTry  clicked");

        view.showLoadToast(context.getString(R.string.saving));

        Timber.v("clickFreeTry  clicked");

        // This parse cannot fail, because the same text already parsed in the checks above.
        Float fPrice = Float.valueOf(price);

        Gson gson = new Gson();
        // The URL list is sent as a JSON array string, e.g. two URLs become ["u1","u2"].
        String pics = gson.toJson(url);

        // Edit mode passes the model's own id ahead of the id argument; add mode sends only the id
        // argument with the same description, price and pictures.
        if (goodsModel != null) {
            //编辑

            addSubscription(
                    repository.updateFoodInfo(goodsModel.getId(), id, description, fPrice, pics)
                            .compose(ReactiveExecutor.<FoodInfo.Info>asycTransformer())
                            .subscribe(new UpdateFoodSubscriber(context))
            );
        } else {
            //添加
            addSubscription(
                    repository.addFoodInfo(id, description, fPrice, pics)
                            .compose(ReactiveExecutor.<FoodInfo.Info>asycTransformer())
                            .subscribe(new AddFoodSubscriber(context))
            );
        }

    }


    /**
     * A null Intent returns early without touching the helper or the picture counter.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        } else {
            uploadHelper.handleOnActivityResult(requestCode, resultCode, data);
            view.renderUploadPicNum(uploadHelper.getUploadImageSize());
        }
    }


    /**
     * Always returns true, so the caller treats the back press as consumed; the dialog shown
     * depends on whether any picture is still uploading.
     */
    public boolean handleBackKeyClick() {
        if (hasImageUploading()) {
            view.showUploadingAlertDialog();
        } else {
            view.showExitDialog();
        }
        return true;
    }

    private boolean hasImageUploading() {
        return uploadHelper.isImageUploading();
    }

    public void showExitDialog() {
        // interaction comes from BasePresenter; confirming finishes the activity, cancelling
        // leaves the screen as it is.
        interaction.showNormalDialog(context.getString(R.string.editing_now_confirm_exit),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        interaction.finishActivity();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void showUploadCancelDialog() {
        // Same confirm and cancel behaviour as showExitDialog, with a message about pictures still
        // uploading.
        interaction.showNormalDialog(context.getString(R.string.have_image_uploading_confirm_exit),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        interaction.finishActivity();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    private void popBackDelayed() {
        // new Handler() binds to the looper of the calling thread, so this must run on a thread
        // that has one; the view is popped 1000 ms later.
        new Handler().postDelayed(() -> view.popBack(), 1000);
    }

    /**
     * Handles the addFoodInfo result: status 0 counts as success and closes the screen after the
     * delay, any other status only shows the failure toast.
     */
    class AddFoodSubscriber extends DefaultSubscriber<FoodInfo.Info> {

        public AddFoodSubscriber(Context mContext) {
            super(mContext);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(FoodInfo.Info info) {
            handleResult(info);
        }

        public void handleResult(FoodInfo.Info info) {
            super.onNext(info);
            // info is dereferenced directly, so a null emission throws here.
            if (info.status == 0) {
                view.loadToastSuccess();
                popBackDelayed();
            } else {
                view.loadToastFail();
            }
        }

    }

    /**
     * Same handling as AddFoodSubscriber, but for updateFoodInfo results in edit mode.
     */
    class UpdateFoodSubscriber extends DefaultSubscriber<FoodInfo.Info> {

        public UpdateFoodSubscriber(Context mContext) {
            super(mContext);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Errors show the failure toast and then the throwable's message.
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(FoodInfo.Info info) {
            handleResult(info);
        }

        public void handleResult(FoodInfo.Info info) {
            super.onNext(info);

            if (info.status == 0) {
                view.loadToastSuccess();
                popBackDelayed();

            } else {
                view.loadToastFail();
            }

        }

    }


}
