/*
 * Wraps one PrivilegeBean with an int id, content text, a promotion_url and an int status, exposed
 * through getters only.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberRightDetailEntity {
    private PrivilegeBean privilege;

    public static class PrivilegeBean {
        /**
         * id is an int here but a String in MemberRightCreateEntity, so moving it between the two
         * needs a conversion.
         */
        private int id;
        private String content;
        private String promotion_url;
        private int status;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getPromotion_url() {
            return promotion_url;
        }

        public int getStatus() {
            return status;
        }
    }

    public PrivilegeBean getPrivilege() {
        return privilege;
    }
}
