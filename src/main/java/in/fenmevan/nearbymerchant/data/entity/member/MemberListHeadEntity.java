/*
 * Header data for a member list: filter, sort and flag definitions kept as raw org.json arrays,
 * and a Summary holding two counts as strings. The arrays stay unparsed, so readers walk them with
 * JSONArray accessors. toString prints them as JSON text.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import org.json.JSONArray;

public class MemberListHeadEntity {
    public JSONArray filters;
    public JSONArray sorts;
    public JSONArray flags;
    public Summary summary;

    @Override
    public String toString() {
        return "MemberListHeadEntity{" +
                "summary=" + summary +
                ", filters=" + filters +
                ", sorts=" + sorts +
                ", flags=" + flags +
                '}';
    }

    public static class Summary {
        public String total_num;
        public String td_num;

        @Override
        public String toString() {
            return "Summary{" +
                    "total_num='" + total_num + '\'' +
                    ", td_num='" + td_num + '\'' +
                    '}';
        }
    }

}
