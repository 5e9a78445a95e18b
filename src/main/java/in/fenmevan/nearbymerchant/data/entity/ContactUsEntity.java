/*
 * Holds one contact block with a name, a logo and two channels, each paired with its own time
 * text: wx_time goes with wxh and phone_time with phone. All values are strings. csinfo is null
 * when unset, so callers check it before reading.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class ContactUsEntity {
    private CsinfoBean csinfo;

    public static class CsinfoBean {
        private String name;
        private String logo;
        private String wxh;
        private String wx_time;
        private String phone;
        private String phone_time;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getWxh() {
            return wxh;
        }

        public String getWx_time() {
            return wx_time;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone_time() {
            return phone_time;
        }
    }

    public CsinfoBean getCsinfo() {
        return csinfo;
    }
}
