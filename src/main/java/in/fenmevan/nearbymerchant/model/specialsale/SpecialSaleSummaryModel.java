package in.fenmevan.nearbymerchant.model.specialsale;

/**
 * Totals above the special sale list: trade count on the left, payment amount on the right.
 */
public class SpecialSaleSummaryModel {
    private String leftText;
    private String rightText;

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }
}
