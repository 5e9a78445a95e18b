/*
 * Lists protocol entries, each a title with a link. protocol stays null when unset, so callers
 * check it before iterating.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class NearProtocolListEntity {
    private List<ProtocolBean> protocol;

    public static class ProtocolBean {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }

    public List<ProtocolBean> getProtocol() {
        return protocol;
    }
}
