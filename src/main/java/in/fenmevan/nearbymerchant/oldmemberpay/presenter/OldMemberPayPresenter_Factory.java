/*
 * Creates OldMemberPayPresenter instances as a Dagger Factory. Each get() takes one value from
 * each of five providers and calls the package-private constructor in its parameter order, then
 * runs the members injector on the new instance. Providers are stored once at construction, and
 * the static create method builds the same factory from the same arguments.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModelMapper;

import javax.inject.Provider;

public final class OldMemberPayPresenter_Factory implements Factory<OldMemberPayPresenter> {
  private final MembersInjector<OldMemberPayPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<MemberManagerDataRepo> dataRepoProvider;
  private final Provider<UserDataRepository> userRepoProvider;
  private final Provider<OldMemberPayPriceModelMapper> priceModelMapperProvider;
  private final Provider<ExecutorTransformer> transformerProvider;

  public OldMemberPayPresenter_Factory(
      MembersInjector<OldMemberPayPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<OldMemberPayPriceModelMapper> priceModelMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // The null checks are assert statements, so they only run when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert priceModelMapperProvider != null;
    this.priceModelMapperProvider = priceModelMapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public OldMemberPayPresenter get() {
    // Order must match the constructor: context, member repository, user repository, price mapper,
    // transformer.
    OldMemberPayPresenter instance =
        new OldMemberPayPresenter(
            contextProvider.get(),
            dataRepoProvider.get(),
            userRepoProvider.get(),
            priceModelMapperProvider.get(),
            transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor with identical argument order.
   */
  public static Factory<OldMemberPayPresenter> create(
      MembersInjector<OldMemberPayPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<OldMemberPayPriceModelMapper> priceModelMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new OldMemberPayPresenter_Factory(
        membersInjector,
        contextProvider,
        dataRepoProvider,
        userRepoProvider,
        priceModelMapperProvider,
        transformerProvider);
  }
}
