/*
 * Injectable mapper, built with no dependencies, whose transfer produces a new
 * MemberCheapCodeModel for each MemberCheapCodeEntity it is given.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.data.entity.member.MemberCheapCodeEntity;

import javax.inject.Inject;

public class MemberCheapCodeMapper {

    @Inject
    public MemberCheapCodeMapper(){

    }

    public MemberCheapCodeModel transfer(MemberCheapCodeEntity in){
        MemberCheapCodeModel result = new MemberCheapCodeModel();

        return result;
    }
}
