/*
 * Describes a user by a long userid, a set of int flags and audit values, a shop_info block giving
 * the shop name, and modules. Each module is a named list of services with code, name, icon, link
 * and note texts. Blocks and lists are null when unset.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class UserInfoEntity {
    /**
     * A long, so ids beyond int range fit; reads as 0 when unset.
     */
    private long userid;
    /**
     * An int flag rather than a boolean, so callers compare the number; unset reads as 0.
     */
    private int balance_enable;
    /**
     * A numeric state code whose display text is carried separately in audit_title.
     */
    private int audit_state;
    private String audit_title;
    private int audit_update;
    /**
     * Null when unset, so getShop_info().getShopname() needs a check first.
     */
    private ShopInfoBean shop_info;
    private List<ModulesBean> modules;

    public static class ShopInfoBean {
        private String shopname;

        public String getShopname() {
            return shopname;
        }
    }

    public static class ModulesBean {
        private String module;
        private String name;
        private List<ServicesBean> services;

        public static class ServicesBean {
            private String code;
            private String name;
            private String icon;
            private String link;
            private String note;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getLink() {
                return link;
            }

            public String getNote() {
                return note;
            }
        }

        public String getModule() {
            return module;
        }

        public String getName() {
            return name;
        }

        public List<ServicesBean> getServices() {
            return services;
        }
    }

    public long getUserid() {
        return userid;
    }

    public int getBalance_enable() {
        return balance_enable;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public String getAudit_title() {
        return audit_title;
    }

    public int getAudit_update() {
        return audit_update;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }
}
