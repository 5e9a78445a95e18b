/*
 * A single-instance Dagger Factory: the mapper takes no dependencies, so the shared INSTANCE
 * returns a new MemberPayOrderStatusMapper from each get().
 */
package in.fenmevan.nearbymerchant.model.member;

import dagger.internal.Factory;

public enum MemberPayOrderStatusMapper_Factory implements Factory<MemberPayOrderStatusMapper> {
  INSTANCE;

  @Override
  public MemberPayOrderStatusMapper get() {
    return new MemberPayOrderStatusMapper();
  }

  public static Factory<MemberPayOrderStatusMapper> create() {
    return INSTANCE;
  }
}
