/*
 * A home-page dashboard card. It is a shadowed container that inflates its content layout
 * asynchronously, then fills a coloured tag, a title and up to four statistics cells from a
 * HomeDataCardModel. Because inflation finishes later, setData can be called before the views
 * exist. In that case it only stores the model, and the inflation callback calls setData again
 * once the views are bound. Each cell gets a value, a description and a unit. When an explanation
 * text is present, the cell also gets an icon that opens a single-button dialog showing that text.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.v4.view.AsyncLayoutInflater;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.widget.BoldTextView;
import com.cyrabex.essential.widget.ShadowLayout;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardModel;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

/**
 * 首页，数据看板卡片
 */

public class HomeDataCardView extends ShadowLayout {

    @BindView(R.id.iv_tag)
    ModuleTagView tagView;
    @BindView(R.id.tv_act_title)
    BoldTextView tvCardTitle;
    @BindView(R.id.statistics_data_1)
    HomeCardStatisticsDataView statisticsData1;
    @BindView(R.id.statistics_data_2)
    HomeCardStatisticsDataView statisticsData2;
    @BindView(R.id.statistics_data_3)
    HomeCardStatisticsDataView statisticsData3;
    @BindView(R.id.statistics_data_4)
    HomeCardStatisticsDataView statisticsData4;

    /**
     * Holds the model from the most recent setData call, so the inflation callback can apply data
     * that arrived before the views were bound.
     */
    private HomeDataCardModel cardModel;

    /**
     * Only a Context constructor exists, so this card can be built in code but not inflated from
     * layout XML, which needs a constructor that takes an AttributeSet.
     */
    public HomeDataCardView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(final Context context) {

        setShadowColor(ResourceUtil.getColor(getResources(), R.color.palette_black_10));
        // Converts 4 dp to pixels and truncates the result to an int; at a density of 3 this gives
        // 12 px.
        int shadowRadius = (int) ScreenUtil.dip2px(context, 4);
        setShadowRadius(shadowRadius);
        // The padding is the shadow radius plus 2 dp, so the content sits inside the drawn shadow;
        // at a density of 3 this is 12 + 6 = 18 px on every side.
        int padding = shadowRadius + (int) ScreenUtil.dip2px(context, 2);
        setPadding(padding, padding, padding, padding);
        // AsyncLayoutInflater inflates off the main thread and delivers the result on the main
        // thread. The parent passed here only supplies layout params and the view is not attached,
        // which is why the callback calls addView itself.
        AsyncLayoutInflater inflater = new AsyncLayoutInflater(context);
        inflater.inflate(R.layout.home_data_card, HomeDataCardView.this,
                (view, resid, parent) -> {
                    // Binding comes before the setData replay, because setData tests tagView to
                    // decide whether the views are ready.
                    ButterKnife.bind(HomeDataCardView.this, view);
                    HomeDataCardView.this.addView(view);
                    if (cardModel != null) {
                        setData(cardModel);
                    }
                });
    }

    public void setData(HomeDataCardModel cardModel) {
        this.cardModel = cardModel;
        // All six fields are assigned together in the binding constructor, so a non-null tagView
        // means every view is bound; until then the model is only stored.
        if (tagView != null) {
            setTagColor(cardModel.getCardColor());
            setCardTitle(cardModel.getCardTitle());
            // getData() must return a non-null list. Only the first four entries are shown, and if
            // there are fewer, the remaining cells keep whatever text they had.
            List<HomeDataCardModel.CardData> list = cardModel.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                HomeDataCardModel.CardData cardData = list.get(i);
                String data = cardData.getData();
                String desc = cardData.getDataDesc();
                String unit = cardData.getDataUnit();
                String explain = cardData.getDataExplain();
                // The list index picks the cell: index 0 fills statisticsData1 and index 3 fills
                // statisticsData4. For a five-item list, index 4 falls to default and is dropped.
                switch (i) {
                    case 0:
                        statisticsData1.setData(data);
                        statisticsData1.setDataDesc(desc);
                        statisticsData1.setUnit(unit);
                        setExplainDialog(statisticsData1, explain);
                        break;
                    case 1:
                        statisticsData2.setData(data);
                        statisticsData2.setDataDesc(desc);
                        statisticsData2.setUnit(unit);
                        setExplainDialog(statisticsData2, explain);
                        break;
                    case 2:
                        statisticsData3.setData(data);
                        statisticsData3.setDataDesc(desc);
                        statisticsData3.setUnit(unit);
                        setExplainDialog(statisticsData3, explain);
                        break;
                    case 3:
                        statisticsData4.setData(data);
                        statisticsData4.setDataDesc(desc);
                        statisticsData4.setUnit(unit);
                        setExplainDialog(statisticsData4, explain);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    private void setTagColor(String tagColor) {
        // A null colour leaves the tag as it was.
        if (tagColor != null) {
            tagView.setColor(tagColor);
        }
    }

    private void setCardTitle(String cardTitle) {
        // Unlike the cell setters, this has no null check, and a TextView shows a null title as
        // empty text.
        tvCardTitle.setText(cardTitle);
    }

    private void setExplainDialog(HomeCardStatisticsDataView view, String explain) {
        // A null or empty explanation adds no icon or listener, but an icon and listener added by
        // an earlier setData call are not removed.
        if (!TextUtils.isEmpty(explain)) {
            // A new dialog is built on each tap from the explanation captured when setData ran.
            view.setDataDescDrawable(R.drawable.ic_home_explain, v -> DialogFactory.getSingleBtnDialogBuilder()
                    .setMsg(explain)
                    .setConfirmBtnText(getResources().getString(R.string.i_know_it))
                    .setEnhanceConfirm(1)
                    .build(getContext()).show());
        }
    }

}
