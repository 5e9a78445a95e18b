/*
 * Pairs a MemberEntity, baseinfo, with a list of ActvinfoBean items; ActvinfoBean declares no
 * fields, so each item carries nothing beyond its presence.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberDetailEntity {
    private List<ActvinfoBean> actvinfo;
    private MemberEntity baseinfo;

    public static class ActvinfoBean {
    }

    public List<ActvinfoBean> getActvinfo() {
        return actvinfo;
    }

    public MemberEntity getBaseinfo() {
        return baseinfo;
    }
}
