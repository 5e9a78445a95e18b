/*
 * One member-list response: the members themselves, plus an OverDue block with an int warn, a note
 * string and an int limit. All fields are public with no accessors, and each toString prints
 * nested objects through their own toString.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberListInfoEntity {
    public OverDue overdue;
    public List<MemberEntity> members;

    @Override
    public String toString() {
        return "MemberListInfoEntity{" +
                "members=" + members +
                ", overdue=" + overdue +
                '}';
    }

    public static class OverDue {
        public int warn;
        public String note;
        public int limit;

        @Override
        public String toString() {
            return "OverDue{" +
                    "warn=" + warn +
                    ", note='" + note + '\'' +
                    ", limit=" + limit +
                    '}';
        }
    }

}
