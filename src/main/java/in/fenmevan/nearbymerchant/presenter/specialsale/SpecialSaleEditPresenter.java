/*
 * Backs the editing of an existing special sale. querySpecialSaleDetail loads the sale, maps it to
 * a SpecialSaleModel and keeps it as originalModel. confirmPreview writes the edited form values
 * into that same model before opening the second edit step, and logs statistics events for the
 * edit, including which fields changed. The image URL, server time, redeem-day limit and rules
 * come from a SpecialSaleCreatePresenter passed in by the caller, so that presenter must already
 * be initialized and configured.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleEdit2Fragment;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleEditView;

import javax.inject.Inject;

public class SpecialSaleEditPresenter extends BasePresenter {
    private SpecialSaleEditView editView;
    private Context context;
    private MemberNotifyRepo memberNotifyRepo;
    private Interaction interaction;
    private ExecutorTransformer executorTransformer;
    /**
     * The loaded sale; confirmPreview edits it in place and passes it on, so the detail must be
     * loaded before confirmPreview runs.
     */
    private SpecialSaleModel originalModel;
    private SpecialSaleModelMapper modelMapper;

    @Inject
    SpecialSaleEditPresenter(Context context, MemberNotifyRepo memberNotifyRepo,
                             ExecutorTransformer executorTransformer,
                             SpecialSaleModelMapper modelMapper) {
        this.context = context;
        this.memberNotifyRepo = memberNotifyRepo;
        this.executorTransformer = executorTransformer;
        this.modelMapper = modelMapper;
    }

    public void setEditView(SpecialSaleEditView editView) {
        this.editView = editView;
    }

    @Override
    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }


    /**
     * Shows a loading state, fetches the sale by id and maps it with modelMapper. On success the
     * model becomes originalModel and fills the view; on failure the view shows a fixed error
     * text. The loading state ends in onFinally in both cases.
     */
    public void querySpecialSaleDetail(String id) {
        editView.showLoadDetail();
        addSubscription(memberNotifyRepo.getSpecialSaleDetail(id)
                .map(specialSaleEntity -> modelMapper.mapper(specialSaleEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<SpecialSaleModel>(context) {
                    @Override
                    public void onNext(SpecialSaleModel specialSaleEntity) {
                        applyDetail(specialSaleEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        editView.loadErrorDetail(context.getString(R.string.special_sale_get_detail_error));
                    }

                    public void applyDetail(SpecialSaleModel specialSaleEntity) {
                        super.onNext(specialSaleEntity);
                        originalModel = specialSaleEntity;
                        editView.initSpecialSaleView(originalModel);
                    }


                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        editView.hideLoadDetail();
                    }
                }));
    }

    /**
     * Logs one of two entry events chosen by reEdit. Only when errMsg is empty does it log a
     * separate event for each of description, image and quantity that differs from originalModel,
     * then copy all form values into the model. A non-empty errMsg is shown as a toast and nothing
     * else changes. For example, quantity "10" against a stored 8 logs the quantity event and
     * stores 10.
     */
    public void confirmPreview(String goodTitle, String actDesc, String originPrice, String discountPrice, String quantity, String shopPhone,
                               String errMsg, boolean reEdit, SpecialSaleCreatePresenter presenter) {
        if (reEdit) {
            NearStatistic.onSdkEvent(context, "SALE_REEDIT_NEXT_COUNT");
        } else {
            NearStatistic.onSdkEvent(context, "SALE_DETAILS_REEDIT_NEXT_COUNT");
        }


        if (TextUtils.isEmpty(errMsg)) {
            // These comparisons must run before the setters below, which overwrite the values they
            // compare against.
            if (!actDesc.equals(originalModel.getAct_desc())) NearStatistic.onSdkEvent(context, "SALE_DETAILS_REEDIT_INTRODUCE_COUNT");
            if (!presenter.getGoodImage().equals(originalModel.getGoods_image())) NearStatistic.onSdkEvent(context, "SALE_DETAILS_REEDIT_PHOTO_COUNT");
            if (Integer.parseInt(quantity) != originalModel.getQuantity()) NearStatistic.onSdkEvent(context, "SALE_DETAILS_REEDIT_QUANTITY_COUNT");

            originalModel.setGoods_title(goodTitle);
            originalModel.setOrigin_price(originPrice);
            originalModel.setDiscount_price(discountPrice);
            originalModel.setAct_desc(actDesc);
            originalModel.setQuantity(Integer.valueOf(quantity));
            originalModel.setGoods_image(presenter.getGoodImage());
            originalModel.setShopPhone(shopPhone);
        } else {
            editView.showToast(errMsg);
            return;
        }

        // Without an interaction nothing is opened, though originalModel keeps the edits.
        if (originalModel == null || interaction == null) {
            return;
        }
        interaction.addFragment(SpecialSaleEdit2Fragment.newInstance(originalModel, presenter.getServerTime(),
                presenter.getMAX_REDEEM_DAYS(), presenter.getCreateRules(), reEdit));
    }
}
