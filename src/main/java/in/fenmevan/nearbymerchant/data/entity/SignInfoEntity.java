/*
 * Lists ratio entries, each with a name, a url and a ratio kept as text rather than a number.
 * ratios is null when unset.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class SignInfoEntity {
    private List<RatiosBean> ratios;

    public static class RatiosBean {
        private String name;
        private String ratio;
        private String url;

        public String getName() {
            return name;
        }

        public String getRatio() {
            return ratio;
        }

        public String getUrl() {
            return url;
        }
    }

    public List<RatiosBean> getRatios() {
        return ratios;
    }
}
