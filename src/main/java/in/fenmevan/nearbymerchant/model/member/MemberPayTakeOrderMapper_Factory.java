/*
 * A single-instance factory: the enum's INSTANCE returns a new MemberPayTakeOrderMapper from each
 * get().
 */
package in.fenmevan.nearbymerchant.model.member;

import dagger.internal.Factory;

public enum  MemberPayTakeOrderMapper_Factory implements Factory<MemberPayTakeOrderMapper> {
  INSTANCE;

  @Override
  public MemberPayTakeOrderMapper get() {
    return new MemberPayTakeOrderMapper();
  }

  public static Factory<MemberPayTakeOrderMapper> create() {
    return INSTANCE;
  }
}
