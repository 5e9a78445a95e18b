/*
 * Fills PayResultPresenter's field-injected members. It runs the base presenter's injector first,
 * then sets the result mapper and the customer mapper from their providers. Each injectMembers
 * call asks the providers again, so each presenter gets whatever values the providers return at
 * that time.
 */
package in.fenmevan.nearbymerchant.presenter;

import com.cyrabex.essential.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.model.pay.PayCustomerModelMapper;
import in.fenmevan.nearbymerchant.model.pay.PayResultModelMapper;

import javax.inject.Provider;

public final class PayResultPresenter_MembersInjector implements MembersInjector<PayResultPresenter> {
  private final MembersInjector<BasePresenter> baseInjector;
  private final Provider<PayResultModelMapper> resultModelMapperProvider;
  private final Provider<PayCustomerModelMapper> customerModelMapperProvider;
  public PayResultPresenter_MembersInjector(
      MembersInjector<BasePresenter> baseInjector,
      Provider<PayResultModelMapper> resultModelMapperProvider,
      Provider<PayCustomerModelMapper> customerModelMapperProvider) {  
    // These null checks only apply when the JVM has assertions enabled, so a null provider can
    // pass here and fail on the first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert resultModelMapperProvider != null;
    this.resultModelMapperProvider = resultModelMapperProvider;
    assert customerModelMapperProvider != null;
    this.customerModelMapperProvider = customerModelMapperProvider;
  }

  @Override
  public void injectMembers(PayResultPresenter instance) {  
    // A null instance is always rejected, with an explicit NullPointerException and message. The
    // assertions above can be switched off; this check cannot.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The mapper fields are package-private, which lets this injector assign them directly because
    // it is in the same package.
    instance.resultModelMapper = resultModelMapperProvider.get();
    instance.customerModelMapper = customerModelMapperProvider.get();
  }

  public static MembersInjector<PayResultPresenter> create(
      MembersInjector<BasePresenter> baseInjector,
      Provider<PayResultModelMapper> resultModelMapperProvider,
      Provider<PayCustomerModelMapper> customerModelMapperProvider) {  
    // Equivalent to the constructor; it takes the base injector and the two mapper providers in
    // the same order.
    return new PayResultPresenter_MembersInjector(baseInjector, resultModelMapperProvider, customerModelMapperProvider);
  }
}
