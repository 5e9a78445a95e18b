/*
 * Stateless Dagger Factory kept as the enum INSTANCE; each get() returns a fresh
 * MemberCheapCodeMapper.
 */
package in.fenmevan.nearbymerchant.model.member;

import dagger.internal.Factory;

public enum MemberCheapCodeMapper_Factory implements Factory<MemberCheapCodeMapper> {
  INSTANCE;

  @Override
  public MemberCheapCodeMapper get() {
    return new MemberCheapCodeMapper();
  }

  public static Factory<MemberCheapCodeMapper> create() {
    return INSTANCE;
  }
}
