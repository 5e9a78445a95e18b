/*
 * In-memory model of a user's shop page: shop name, user id, account status and note, two flags,
 * and a list of modules, each holding its own list of services. UserInfoModelMapper.transfer
 * builds it from a UserInfoEntity. The two attach methods later change the same instance and its
 * nested lists in place, adding notes, status and recommendation badges. Nothing here copies or
 * validates, so callers share the lists they pass in or get back.
 */
package in.fenmevan.nearbymerchant.model;

import android.net.Uri;
import android.text.Spanned;

import java.util.List;

public class UserInfoModel {
    /**
     * Order matters: the mapper attaches stats notes to the module at index 0 and a subscript
     * badge to the module at index 1.
     */
    private List<ModulesModel> modules;
    private String shopName;
    /**
     * Stays 0 until attachStatsToMemberModuleModels sets 1, 2 or 3 from the mchnt_info object of a
     * response.
     */
    private int status;
    /**
     * Set only when mchnt_info reports overdue 1 with status 1 or 2; otherwise it stays null.
     */
    private String note;
    private String userId;
    /**
     * Both flags default to false, so a model that was never passed through the mapper shows
     * neither the balance nor an audit update.
     */
    private boolean showBalance = false;
    private boolean auditUpdate = false;

    public void setModules(List<ModulesModel> modules) {
        this.modules = modules;
    }

    public List<ModulesModel> getModules() {
        return modules;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setShowBalance(boolean showBalance) {
        this.showBalance = showBalance;
    }

    public boolean isShowBalance() {
        return showBalance;
    }

    public boolean isAuditUpdate() {
        return auditUpdate;
    }

    public void setAuditUpdate(boolean auditUpdate) {
        this.auditUpdate = auditUpdate;
    }

    /**
     * One module with its services; note and noteLink stay null until stats are attached to module
     * 0.
     */
    public static class ModulesModel {
        private String name;
        private String module;
        private String note;
        private String noteLink;
        private List<ServicesModel> services;
        /**
         * The mapper sets 1 for member, 2 for special, 3 for diancan, and 4 for default or any
         * other module string; 0 remains only when the model is built without the mapper.
         */
        private int moduleType;

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        public int getModuleType() {
            return moduleType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public void setServices(List<ServicesModel> services) {
            this.services = services;
        }

        public List<ServicesModel> getServices() {
            return services;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getNoteLink() {
            return noteLink;
        }

        public void setNoteLink(String noteLink) {
            this.noteLink = noteLink;
        }

        /**
         * One service entry; its code is compared with response keys and subscript menu ids.
         */
        public static class ServicesModel {
            private String code;
            private String name;
            private String link;
            /**
             * Stored already parsed: the icon as a Uri and the note as styled Spanned text from
             * Html.fromHtml in the mapper.
             */
            private Uri icon;
            private Spanned note;
            /**
             * Set to true, along with recommendText and recommendId, only by
             * attachSubscriptToOtherModuleModel when this service's code equals the subscript menu
             * id.
             */
            private boolean hasRecommendView;
            private String recommendText;
            private String recommendId;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }


            public Uri getIcon() {
                return icon;
            }


            public void setIcon(Uri uri) {
                this.icon = uri;
            }

            public Spanned getNote() {
                return note;
            }

            public void setNote(Spanned note) {
                this.note = note;
            }

            public boolean isHasRecommendView() {
                return hasRecommendView;
            }

            public void setHasRecommendView(boolean hasRecommendView) {
                this.hasRecommendView = hasRecommendView;
            }

            public void setRecommendText(String recommendText) {
                this.recommendText = recommendText;
            }

            public void setRecommendId(String recommendId) {
                this.recommendId = recommendId;
            }

            public String getRecommendId() {
                return recommendId;
            }

            public String getRecommendText() {
                return recommendText;
            }

        }
    }
}
