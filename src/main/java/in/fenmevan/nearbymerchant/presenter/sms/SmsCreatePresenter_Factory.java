/*
 * Builds SmsCreatePresenter for Dagger: get() reads the context, member repository, pay
 * repository, mapper and executor transformer from their providers and passes them to the
 * constructor in that order. It then runs the members injector on the new instance. create wraps
 * the five providers and the injector in a factory, and each get() yields a fresh presenter.
 */
package in.fenmevan.nearbymerchant.presenter.sms;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularCreateMapper;

import javax.inject.Provider;

public final class SmsCreatePresenter_Factory implements Factory<SmsCreatePresenter> {
  private final MembersInjector<SmsCreatePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> memberManagerRepoProvider;

  private final Provider<PayDataRepository> payRepoProvider;

  private final Provider<SmsPopularCreateMapper> popularCreateMapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public SmsCreatePresenter_Factory(
      MembersInjector<SmsCreatePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerRepoProvider,
      Provider<PayDataRepository> payRepoProvider,
      Provider<SmsPopularCreateMapper> popularCreateMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // The null checks are assertions, so they apply only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberManagerRepoProvider != null;
    this.memberManagerRepoProvider = memberManagerRepoProvider;
    assert payRepoProvider != null;
    this.payRepoProvider = payRepoProvider;
    assert popularCreateMapperProvider != null;
    this.popularCreateMapperProvider = popularCreateMapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public SmsCreatePresenter get() {
    // The argument order must match the constructor's parameter order, which differs from the
    // order in which the constructor assigns its fields.
    SmsCreatePresenter instance = new SmsCreatePresenter(
        contextProvider.get(),
        memberManagerRepoProvider.get(),
        payRepoProvider.get(),
        popularCreateMapperProvider.get(),
        executorTransformerProvider.get());
    // Member injection follows construction, so injected fields are not available inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static method that builds the factory; it adds no caching, so scoping is decided by the
   * providers' own bindings.
   */
  public static Factory<SmsCreatePresenter> create(
      MembersInjector<SmsCreatePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerRepoProvider,
      Provider<PayDataRepository> payRepoProvider,
      Provider<SmsPopularCreateMapper> popularCreateMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new SmsCreatePresenter_Factory(
        membersInjector,
        contextProvider,
        memberManagerRepoProvider,
        payRepoProvider,
        popularCreateMapperProvider,
        executorTransformerProvider);
  }
}
