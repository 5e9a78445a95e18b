/*
 * Reduces a stop response to a flag: transfer yields true for any non-null
 * MemberActivityStopEntity and false for null.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.data.entity.member.MemberActivityStopEntity;

import javax.inject.Inject;

public class MemberCardStopModelMapper {

    @Inject
    public MemberCardStopModelMapper() {

    }

    public boolean transfer(MemberActivityStopEntity in){
        return in != null;
    }
}
