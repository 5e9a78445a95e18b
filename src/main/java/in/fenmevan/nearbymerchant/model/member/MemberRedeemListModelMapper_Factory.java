/*
 * A single-instance factory: the enum's INSTANCE returns a new MemberRedeemListModelMapper from
 * each get().
 */
package in.fenmevan.nearbymerchant.model.member;

import dagger.internal.Factory;

public enum MemberRedeemListModelMapper_Factory implements Factory<MemberRedeemListModelMapper> {
  INSTANCE;

  @Override
  public MemberRedeemListModelMapper get() {
    return new MemberRedeemListModelMapper();
  }

  public static Factory<MemberRedeemListModelMapper> create() {
    return INSTANCE;
  }
}
