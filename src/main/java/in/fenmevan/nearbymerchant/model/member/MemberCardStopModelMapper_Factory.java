/*
 * Stateless Dagger Factory held as the single enum INSTANCE; create() returns it, and each get()
 * builds a new MemberCardStopModelMapper.
 */
package in.fenmevan.nearbymerchant.model.member;

import dagger.internal.Factory;

public enum MemberCardStopModelMapper_Factory implements Factory<MemberCardStopModelMapper> {
  INSTANCE;

  @Override
  public MemberCardStopModelMapper get() {
    return new MemberCardStopModelMapper();
  }

  public static Factory<MemberCardStopModelMapper> create() {
    return INSTANCE;
  }
}
