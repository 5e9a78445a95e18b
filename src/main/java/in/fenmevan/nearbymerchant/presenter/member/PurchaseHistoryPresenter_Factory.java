/*
 * Builds PurchaseHistoryPresenter objects for Dagger. Each call to get() pulls a value from every
 * provider, passes four of them to the constructor in its parameter order, and then lets the
 * members injector fill any injected fields before returning. The static create method only wraps
 * the five inputs in a new factory. Providers are asked again on every get(), so whether
 * presenters share a repository or mapper depends on how those providers are scoped.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModelMapper;

import javax.inject.Provider;

public final class PurchaseHistoryPresenter_Factory implements Factory<PurchaseHistoryPresenter> {
  private final MembersInjector<PurchaseHistoryPresenter> membersInjector;

  private final Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<PurchaseHistoryModelMapper> purchaseHistoryModelMapperProvider;

  private final Provider<Context> contextProvider;

  public PurchaseHistoryPresenter_Factory(
      MembersInjector<PurchaseHistoryPresenter> membersInjector,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<PurchaseHistoryModelMapper> purchaseHistoryModelMapperProvider,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces later as a failure inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert memberManagerDataRepoProvider != null;
    this.memberManagerDataRepoProvider = memberManagerDataRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert purchaseHistoryModelMapperProvider != null;
    this.purchaseHistoryModelMapperProvider = purchaseHistoryModelMapperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchaseHistoryPresenter get() {
    // Arguments must follow the constructor's order: repository, transformer, mapper, then
    // context.
    PurchaseHistoryPresenter instance =
        new PurchaseHistoryPresenter(
            memberManagerDataRepoProvider.get(),
            executorTransformerProvider.get(),
            purchaseHistoryModelMapperProvider.get(),
            contextProvider.get());
    // Member injection runs after construction, so any injected fields are still unset while the
    // constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PurchaseHistoryPresenter> create(
      MembersInjector<PurchaseHistoryPresenter> membersInjector,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<PurchaseHistoryModelMapper> purchaseHistoryModelMapperProvider,
      Provider<Context> contextProvider) {
    return new PurchaseHistoryPresenter_Factory(
        membersInjector,
        memberManagerDataRepoProvider,
        executorTransformerProvider,
        purchaseHistoryModelMapperProvider,
        contextProvider);
  }
}
