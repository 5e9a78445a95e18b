/*
 * Wraps a list of MemberEntity items in the field info, which is stored and returned as is, with
 * no checks.
 */
package in.fenmevan.nearbymerchant.data.entity;

import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;

import java.util.List;

public class TradeMoreEntity {

        private List<MemberEntity> info;

    public List<MemberEntity> getInfo() {
        return info;
    }

    public void setInfo(List<MemberEntity> info) {
        this.info = info;
    }
}
