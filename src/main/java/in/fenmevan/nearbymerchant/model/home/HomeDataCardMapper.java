/*
 * Turns the server's statistics entries into home data cards and picks the card class from each
 * entry's display mode. The list overload calls the single-entry overload for every element and
 * keeps the input order.
 */
package in.fenmevan.nearbymerchant.model.home;

import in.fenmevan.nearbymerchant.data.entity.home.UserStatisticsDataEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeDataCardMapper {
    @Inject
    public HomeDataCardMapper() {
    }

    /**
     * A null input list yields an empty list, not null. An entry with an unrecognized mode adds a
     * null element at its position.
     */
    public List<HomeDataCardModel> map(List<UserStatisticsDataEntity> entitys) {
        List<HomeDataCardModel> cardModels = new ArrayList<>();
        if (entitys != null) {
            for (UserStatisticsDataEntity entity : entitys) {
                cardModels.add(map(entity));
            }
        }
        return cardModels;
    }

    //census, actv
    public HomeDataCardModel map(UserStatisticsDataEntity entity) {
        HomeDataCardModel cardModel = null;
        // Only "census" and "actv" build cards; any other mode matches no case and the method
        // returns null.
        switch (entity.getDismode()) {
            case "census":
                cardModel = new HomeDataCardModel("census");
                cardModel.setCardTitle(entity.getTitle());
                cardModel.setCardColor(entity.getColor());
                cardModel.setClickUrl(entity.getLink());

                List<HomeDataCardModel.CardData> cards = new ArrayList<>();
                HomeDataCardModel.CardData cardData;
                // Each statistic maps count to data, desc to dataDesc, unit to dataUnit and more
                // to dataExplain, giving one CardData per entry in order. getDatas must return a
                // list here.
                for (UserStatisticsDataEntity.StatisticsData data : entity.getDatas()) {
                    cardData = new HomeDataCardModel.CardData();
                    cardData.setData(data.getCount());
                    cardData.setDataDesc(data.getDesc());
                    cardData.setDataUnit(data.getUnit());
                    cardData.setDataExplain(data.getMore());
                    cards.add(cardData);
                }
                cardModel.setData(cards);
                break;

            case "actv":
                HomeActDataCardModelModel cardActModel = new HomeActDataCardModelModel("actv");
                cardActModel.setCardTitle(entity.getTitle());
                cardActModel.setCardColor(entity.getColor());
                cardActModel.setClickUrl(entity.getLink());

                List<HomeDataCardModel.CardData> actCards = new ArrayList<>();
                HomeDataCardModel.CardData actCardData;
                // This loop copies rows the same way as the census branch, so a change to the row
                // fields belongs in both loops.
                for (UserStatisticsDataEntity.StatisticsData data : entity.getDatas()) {
                    actCardData = new HomeDataCardModel.CardData();
                    actCardData.setData(data.getCount());
                    actCardData.setDataDesc(data.getDesc());
                    actCardData.setDataUnit(data.getUnit());
                    actCardData.setDataExplain(data.getMore());
                    actCards.add(actCardData);
                }
                cardActModel.setData(actCards);

                // The activity's title, description and icon come from actv_info, so "actv"
                // entries are expected to carry it.
                UserStatisticsDataEntity.ActInfo actInfo = entity.getActv_info();
                cardActModel.setActName(actInfo.getTitle());
                cardActModel.setActDesc(actInfo.getDesc());
                cardActModel.setActIcon(actInfo.getIcon());
                cardModel = cardActModel;
                break;
        }
        return cardModel;
    }
}
