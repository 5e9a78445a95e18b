/*
 * Wraps the list of SpecialSaleOrderGroup blocks for a special sale's orders. Its toString
 * delegates to the list, which prints each group through that group's own toString.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

import java.util.List;

public class SpecialSaleOrderList {

    private List<SpecialSaleOrderGroup> blocks;

    public List<SpecialSaleOrderGroup> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<SpecialSaleOrderGroup> blocks) {
        this.blocks = blocks;
    }

    @Override
    public String toString() {
        return "SpecialSaleOrderList{" +
                "blocks=" + blocks +
                '}';
    }
}
