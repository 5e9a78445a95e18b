/*
 * Wraps a table-shaped Tradeinfo: head is one list of strings and body a list of string lists, so
 * reaching a cell takes a row index and then a column index.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

public class OrderQueryEntity {
    private Tradeinfo tradeinfo;

    public static class Tradeinfo {
        private List<String> head;
        private List<List<String>> body;

        public List<String> getHead() {
            return head;
        }

        public List<List<String>> getBody() {
            return body;
        }
    }

    public Tradeinfo getTradeinfo() {
        return tradeinfo;
    }
}
