/*
 * Supplies MemberNotifyRepoMock to Dagger through a stateless enum singleton whose get() builds a
 * new mock on each call.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import dagger.internal.Factory;

public enum MemberNotifyRepoMock_Factory implements Factory<MemberNotifyRepoMock> {
  INSTANCE;

  @Override
  public MemberNotifyRepoMock get() {
    return new MemberNotifyRepoMock();
  }

  public static Factory<MemberNotifyRepoMock> create() {
    return INSTANCE;
  }
}
