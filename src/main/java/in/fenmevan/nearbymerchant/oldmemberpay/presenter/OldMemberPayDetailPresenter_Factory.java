/*
 * Creates OldMemberPayDetailPresenter instances as a Dagger Factory. Each call to get() takes one
 * value from each of six providers and passes them to the package-private constructor in its
 * parameter order. The members injector then runs on the new instance. Providers are fixed when
 * the factory is built, and the static create method does the same as the public constructor.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModelMapper;

import javax.inject.Provider;

public final class OldMemberPayDetailPresenter_Factory implements Factory<OldMemberPayDetailPresenter> {
  /**
   * Applied after construction, so anything it injects is set after the constructor has already
   * assigned its own fields.
   */
  private final MembersInjector<OldMemberPayDetailPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<OldMemberPayDetailModelMapper> modelMapperProvider;
  private final Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider;
  private final Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider;
  private final Provider<MemberManagerDataRepo> dataRepoProvider;
  private final Provider<ExecutorTransformer> transformerProvider;

  public OldMemberPayDetailPresenter_Factory(
      MembersInjector<OldMemberPayDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OldMemberPayDetailModelMapper> modelMapperProvider,
      Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider,
      Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These asserts check each provider for null, but only when assertions are enabled; otherwise
    // a null is stored and fails later in get().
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
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public OldMemberPayDetailPresenter get() {
    // Argument order must match the constructor exactly: context, model mapper, take-order mapper,
    // status mapper, repository, transformer.
    OldMemberPayDetailPresenter instance =
        new OldMemberPayDetailPresenter(
            contextProvider.get(),
            modelMapperProvider.get(),
            takeOrderMapperProvider.get(),
            orderStatusMapperProvider.get(),
            dataRepoProvider.get(),
            transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same seven arguments in the same order.
   */
  public static Factory<OldMemberPayDetailPresenter> create(
      MembersInjector<OldMemberPayDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OldMemberPayDetailModelMapper> modelMapperProvider,
      Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider,
      Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new OldMemberPayDetailPresenter_Factory(
        membersInjector,
        contextProvider,
        modelMapperProvider,
        takeOrderMapperProvider,
        orderStatusMapperProvider,
        dataRepoProvider,
        transformerProvider);
  }
}
