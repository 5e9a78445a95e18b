/*
 * Models one home page data card: title, color, click target, type and a list of data rows. The
 * type is fixed at construction and has no setter. All other setters are package-private, so
 * HomeDataCardMapper fills cards within this package and other code only reads them.
 */
package in.fenmevan.nearbymerchant.model.home;

import java.util.List;

/**
 * 首页数据卡片model
 */

public class HomeDataCardModel {
    private String cardTitle;
    private String cardColor;
    private String clickUrl;
    /**
     * Holds the list passed to setData, not a copy, so later edits to that list are visible
     * through getData.
     */
    private List<CardData> data;
    /**
     * Set only through the constructor. HomeDataCardMapper passes "census" or "actv", and "actv"
     * cards are HomeActDataCardModelModel instances.
     */
    private String cardType;//类型census:统计 actv:活动

    public HomeDataCardModel(String cardType) {
        this.cardType = cardType;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public String getCardColor() {
        return cardColor;
    }

    void setCardColor(String cardColor) {
        this.cardColor = cardColor;
    }

    public List<CardData> getData() {
        return data;
    }

    void setData(List<CardData> data) {
        this.data = data;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getCardType() {
        return cardType;
    }

    @Override
    public String toString() {
        return "HomeDataCardModel{"
            + "cardType='" + cardType + '\''
            + ", cardTitle='" + cardTitle + '\''
            + ", cardColor='" + cardColor + '\''
            + ", data=" + data
            + '}';
    }

    /**
     * One statistic row: the value as text, its unit, a short description and an extra
     * explanation. The mapper fills these from count, unit, desc and more.
     */
    public static class CardData {
        private String data;
        private String dataUnit;
        private String dataDesc;
        private String dataExplain;

        public String getData() {
            return data;
        }

        void setData(String data) {
            this.data = data;
        }

        public String getDataUnit() {
            return dataUnit;
        }

        void setDataUnit(String dataUnit) {
            this.dataUnit = dataUnit;
        }

        public String getDataDesc() {
            return dataDesc;
        }

        void setDataDesc(String dataDesc) {
            this.dataDesc = dataDesc;
        }

        public String getDataExplain() {
            return dataExplain;
        }

        void setDataExplain(String dataExplain) {
            this.dataExplain = dataExplain;
        }

        @Override
        public String toString() {
            return "CardData{"
                + "data='" + data + '\''
                + ", dataUnit='" + dataUnit + '\''
                + ", dataDesc='" + dataDesc + '\''
                + ", dataExplain='" + dataExplain + '\''
                + '}';
        }
    }
}
