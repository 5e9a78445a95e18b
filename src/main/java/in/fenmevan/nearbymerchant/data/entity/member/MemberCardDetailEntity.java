/*
 * Groups what a member-card detail needs: the activity as a MemberActEntity, the merchant's card
 * state as the nested CardInfo, a current-time string, a total count and two day limits. All
 * fields are plain properties with getters and setters and no checks. Absent objects stay null and
 * absent ints stay 0.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberCardDetailEntity {
    private MemberActEntity actv_info;
    private CardInfo mchnt_info;
    private String now;
    private int total_num;
    /**
     * Both this and max_start_day are day limits stored as ints, and they are 0 when the response
     * leaves them out.
     */
    private int max_expire_day;
    private int max_start_day;

    /**
     * May be null, so check it before reading activity fields through it.
     */
    public MemberActEntity getActv_info() {
        return actv_info;
    }

    public void setActv_info(MemberActEntity actv_info) {
        this.actv_info = actv_info;
    }

    public CardInfo getMchnt_info() {
        return mchnt_info;
    }

    public void setMchnt_info(CardInfo mchnt_info) {
        this.mchnt_info = mchnt_info;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getMax_expire_day() {
        return max_expire_day;
    }

    public void setMax_expire_day(int max_expire_day) {
        this.max_expire_day = max_expire_day;
    }


    public int getMax_start_day() {
        return max_start_day;
    }

    public void setMax_start_day(int max_start_day) {
        this.max_start_day = max_start_day;
    }


    @Override
    public String toString() {
        return "MemberCardDetailEntity{" +
                "actv_info=" + actv_info +
                ", mchnt_info=" + mchnt_info +
                ", now='" + now + '\'' +
                ", total_num=" + total_num +
                ", max_expire_day=" + max_expire_day  +
                '}';
    }

    /**
     * Holds the merchant card state. Its status is a String, while free_left_day, free_left_warn
     * and free are ints.
     */
    public static class CardInfo {
        private String expire_time;
        /**
         * Because this is text and not an int, compare it with equals rather than ==.
         */
        private String status;
        private int free_left_day;
        private int free_left_warn;
        /**
         * An int flag with no named values in this class; it is 0 when absent.
         */
        private int free;

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getFree_left_day() {
            return free_left_day;
        }

        public void setFree_left_day(int free_left_day) {
            this.free_left_day = free_left_day;
        }

        public int getFree_left_warn() {
            return free_left_warn;
        }

        public void setFree_left_warn(int free_left_warn) {
            this.free_left_warn = free_left_warn;
        }

        public int getFree() {
            return free;
        }

        public void setFree(int free) {
            this.free = free;
        }


        @Override
        public String toString() {
            return "CardInfo{" +
                    "expire_time='" + expire_time + '\'' +
                    ", status='" + status + '\'' +
                    ", free_left_day='" + free_left_day + '\'' +
                    ", free_left_warn=" + free_left_warn +
                    ", free=" + free +
                    '}';
        }
    }
}
