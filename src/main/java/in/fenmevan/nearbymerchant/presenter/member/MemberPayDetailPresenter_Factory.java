/*
 * Builds MemberPayDetailPresenter instances for dagger. get() takes one value from each of the six
 * providers, passes them to the presenter constructor, and then lets membersInjector fill injected
 * members on the new object. The providers are stored once and queried on every get(), so each
 * call builds a new presenter. create is a static shortcut to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper;

import javax.inject.Provider;

public final class MemberPayDetailPresenter_Factory implements Factory<MemberPayDetailPresenter> {
  private final MembersInjector<MemberPayDetailPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberPayDetailModelMapper> modelMapperProvider;

  private final Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider;

  private final Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider;

  private final Provider<MemberManagerDataRepo> repoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public MemberPayDetailPresenter_Factory(
      MembersInjector<MemberPayDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberPayDetailModelMapper> modelMapperProvider,
      Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider,
      Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These null checks run only when the JVM has assertions enabled. Without that, a null
    // provider is accepted here and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert takeOrderMapperProvider != null;
    this.takeOrderMapperProvider = takeOrderMapperProvider;
    assert orderStatusMapperProvider != null;
    this.orderStatusMapperProvider = orderStatusMapperProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MemberPayDetailPresenter get() {
    // The order is context, detail mapper, take-order mapper, order-status mapper, repo,
    // transformer. Because each parameter type is distinct, a wrong order would not compile.
    MemberPayDetailPresenter instance =
        new MemberPayDetailPresenter(
            contextProvider.get(),
            modelMapperProvider.get(),
            takeOrderMapperProvider.get(),
            orderStatusMapperProvider.get(),
            repoProvider.get(),
            transformerProvider.get());
    // Member injection runs after construction, so the constructor cannot see values injected this
    // way.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same as the constructor. It exists so callers can hold the result as a Factory.
   */
  public static Factory<MemberPayDetailPresenter> create(
      MembersInjector<MemberPayDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberPayDetailModelMapper> modelMapperProvider,
      Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider,
      Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new MemberPayDetailPresenter_Factory(
        membersInjector,
        contextProvider,
        modelMapperProvider,
        takeOrderMapperProvider,
        orderStatusMapperProvider,
        repoProvider,
        transformerProvider);
  }
}
