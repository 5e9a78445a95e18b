/*
 * Groups start-up configuration into nested read-only holders, one per feature block, which
 * callers reach through the top-level getters. Field names mirror snake_case keys, so with Gson's
 * default naming each field is filled from the key of the same name. Only showSkipButton is
 * renamed by annotation. Absent keys leave Java defaults: null for texts, lists and blocks, 0 for
 * ints, and false for booleans.
 */
package in.fenmevan.nearbymerchant.data.entity;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * App configuration sent by the server at start: pay buttons, home page, hybrid zip and
 * feature switches.
 */
public class AppConfigEntity {
    /**
     * Every zip value, including need_update and pages, is kept as a string, so callers compare
     * text rather than read a boolean or a number.
     */
    private ZipConfEntity zip_conf;
    /**
     * Keeps the entries in the order of the JSON array; the field is null, not empty, when the key
     * is missing.
     */
    private List<String> pay_sequence;
    private ActivityInfo activity_info;
    /**
     * Null rather than an empty list when the key is missing, so callers check it before
     * iterating.
     */
    private List<TradeConfigEntity> trade_config;
    /**
     * These switches are ints, not booleans, so callers test the number; a missing key reads as 0,
     * the same as an explicit 0.
     */
    private int show_reset_pwd;
    private int show_create_notify;
    private String trade_statistics;
    /**
     * Null when the whole block is missing; when the block is present but lacks is_upload,
     * getIs_upload returns false.
     */
    private ClientLogBean client_log;
    private HomeBannerBean home_banner;
    private ImportantNoticeBean important_notice;
    private List<HeadServiceBean> head_service;
    private StartPageBean start_page;
    /**
     * Kept as a raw Gson JsonObject instead of a typed class, so callers look up keys themselves
     * and must handle a missing one.
     */
    private JsonObject app_share_conf;
    private String coupon_notice_video_url;

    public static class ZipConfEntity {
        private String need_update;
        private String tag;
        private String zip_url;
        private String pages;

        public String getNeed_update() {
            return need_update;
        }

        public String getTag() {
            return tag;
        }

        public String getZip_url() {
            return zip_url;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class ActivityInfo {
        /**
         * All three limits are ints, so a missing key reads as 0 and can't be told apart from a
         * limit sent as 0.
         */
        private int limit_expire_time;
        private int limit_sponsor_num;
        private int limit_share_num;

        public int getLimit_expire_time() {
            return limit_expire_time;
        }

        public int getLimit_sponsor_num() {
            return limit_sponsor_num;
        }

        public int getLimit_share_num() {
            return limit_share_num;
        }
    }

    public static class ClientLogBean {
        private boolean is_upload;

        public boolean getIs_upload() {
            return is_upload;
        }
    }

    public static class HomeBannerBean {
        private String title;
        private String color;
        /**
         * Kept as text; nothing in this class converts it to a number or a date.
         */
        private String time;
        /**
         * Null when the key is missing; each ImgsBean pairs an image with its click_url.
         */
        private List<ImgsBean> imgs;

        public static class ImgsBean {
            private String img;
            private String click_url;

            public String getImg() {
                return img;
            }

            public String getClick_url() {
                return click_url;
            }
        }

        public String getTitle() {
            return title;
        }

        public String getColor() {
            return color;
        }

        public String getTime() {
            return time;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }
    }

    public static class ImportantNoticeBean {
        private String id;
        /**
         * Both bounds are plain strings; nothing here parses or compares them.
         */
        private String start_time;
        private String end_time;
        private String content;
        /**
         * Null when the notice has no target block, so getTarget().getClick_url() needs a check
         * first.
         */
        private TargetBean target;

        public static class TargetBean {
            private String click_url;

            public String getClick_url() {
                return click_url;
            }
        }

        public String getId() {
            return id;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getContent() {
            return content;
        }

        public TargetBean getTarget() {
            return target;
        }
    }

    public static class HeadServiceBean {
        private String name;
        private String icon;
        private String link;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }
    }

    public static class StartPageBean {
        private String img_url;
        private String time;
        private String click_url;
        /**
         * The annotation makes Gson fill this camelCase field from the key show_skip_button;
         * without it, default naming would look for a key showSkipButton and leave the field
         * false.
         */
        @SerializedName("show_skip_button")
        private boolean showSkipButton;

        public String getImg_url() {
            return img_url;
        }

        public String getTime() {
            return time;
        }

        public String getClick_url() {
            return click_url;
        }

        /**
         * False when the key is absent, so a missing key hides the skip button the same way an
         * explicit false does.
         */
        public boolean isShowSkipButton() {
            return showSkipButton;
        }
    }

    public ZipConfEntity getZip_conf() {
        return zip_conf;
    }

    public List<String> getPay_sequence() {
        return pay_sequence;
    }

    public ActivityInfo getActivity_info() {
        return activity_info;
    }

    public List<TradeConfigEntity> getTrade_config() {
        return trade_config;
    }

    public int getShow_reset_pwd() {
        return show_reset_pwd;
    }

    public int getShow_create_notify() {
        return show_create_notify;
    }

    public String getTrade_statistics() {
        return trade_statistics;
    }

    public ClientLogBean getClient_log() {
        return client_log;
    }

    public HomeBannerBean getHome_banner() {
        return home_banner;
    }

    public ImportantNoticeBean getImportant_notice() {
        return important_notice;
    }

    public List<HeadServiceBean> getHead_service() {
        return head_service;
    }

    public StartPageBean getStart_page() {
        return start_page;
    }

    public JsonObject getApp_share_conf() {
        return app_share_conf;
    }

    public String getCoupon_notice_video_url() {
        return coupon_notice_video_url;
    }
}
