/*
 * Supplies PayRefundResultPresenter by calling its no-argument constructor and then running member
 * injection; every get() call returns a new instance.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Holds only the members injector, because the presenter's constructor takes no arguments.
 */
public final class PayRefundResultPresenter_Factory implements Factory<PayRefundResultPresenter> {
  private final MembersInjector<PayRefundResultPresenter> membersInjector;

  public PayRefundResultPresenter_Factory(
      MembersInjector<PayRefundResultPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PayRefundResultPresenter get() {
    PayRefundResultPresenter instance = new PayRefundResultPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PayRefundResultPresenter> create(
      MembersInjector<PayRefundResultPresenter> membersInjector) {
    return new PayRefundResultPresenter_Factory(membersInjector);
  }
}
