/*
 * Implements BaseApplicationComponent by wiring each provision method to a provider built from
 * BaseApplicationModule. Callers go through builder(), pass the module and call build(); the
 * constructor then runs initialize once, which creates every provider before any provision method
 * can be called. Each provision method just calls get() on its provider. All providers except the
 * SpManager one are wrapped in DoubleCheck, so their module method runs at most once and the same
 * instance comes back from then on; the SpManager provider calls the module on every request.
 */
package com.cyrabex.essential.di.components;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.di.modules.BaseApplicationModule;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvideApplicationContextFactory;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvideCouponDataRepositoryFactory;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvideEnvironmentDataRepositoryFactory;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvideExecutorsFactory;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvideGoodsManageDataRepositoryFactory;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvideHybridUpdateDataRepoFactory;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvideManageDataRepositoryFactory;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvideMemberManagerDataRepoFactory;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvideMemberNotifyRepoFactory;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvideMessageDataRepositoryFactory;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvideOperatorDataRepoFactory;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvidePrinterDataRepositoryFactory;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvideQposPayDataRepositoryFactory;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvideSpUtilFactory;
import com.cyrabex.essential.di.modules.BaseApplicationModule_ProvideUserDataRepositoryFactory;
import com.cyrabex.essential.hybrid.HybridUpdateDataRepo;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Final and built only through the nested Builder, since the constructor is private.
 */
public final class DaggerBaseApplicationComponent implements BaseApplicationComponent {
  /**
   * One provider per provision method; all are set in initialize and never reassigned, so they are
   * non-null once the constructor returns.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<ExecutorTransformer> provideExecutorsProvider;

  private Provider<SpManager> provideSpUtilProvider;

  private Provider<UserDataRepository> provideUserDataRepositoryProvider;

  private Provider<EnvironmentDataRepo> provideEnvironmentDataRepositoryProvider;

  private Provider<ManageRepository> provideManageDataRepositoryProvider;

  private Provider<PayDataRepository> provideQposPayDataRepositoryProvider;

  private Provider<CouponActivityDataRepo> provideCouponDataRepositoryProvider;

  private Provider<MessageDataRepository> provideMessageDataRepositoryProvider;

  private Provider<GoodsManageDataRepo> provideGoodsManageDataRepositoryProvider;

  private Provider<MemberManagerDataRepo> provideMemberManagerDataRepoProvider;

  private Provider<MemberNotifyRepo> provideMemberNotifyRepoProvider;

  private Provider<HybridUpdateDataRepo> provideHybridUpdateDataRepoProvider;

  private Provider<PrinterDataRepository> providePrinterDataRepositoryProvider;

  private Provider<OperatorDataRepo> provideOperatorDataRepoProvider;

  private DaggerBaseApplicationComponent(Builder builder) {
    // Only checked when assertions are enabled; build() is the sole caller and passes itself, so
    // builder is never null here.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a new Builder, so a module set on one builder does not carry over to
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every factory receives the same module instance from the builder, so all fifteen bindings are
   * served by one BaseApplicationModule.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider makes the first get() call the factory and store the result, and every
    // later get() return that stored instance, with locking so concurrent first calls still
    // produce one object.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvideApplicationContextFactory.create(builder.baseApplicationModule));

    this.provideExecutorsProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvideExecutorsFactory.create(builder.baseApplicationModule));

    // Left unwrapped, unlike the rest: each spUtil() call goes straight to the module's provide
    // method, so whether callers share one SpManager depends on that method.
    this.provideSpUtilProvider =
        BaseApplicationModule_ProvideSpUtilFactory.create(builder.baseApplicationModule);

    // The repositories are cached the same way, so every consumer of userDataRepository() and the
    // other repository methods gets one shared instance for the component's life.
    this.provideUserDataRepositoryProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvideUserDataRepositoryFactory.create(builder.baseApplicationModule));

    this.provideEnvironmentDataRepositoryProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvideEnvironmentDataRepositoryFactory.create(builder.baseApplicationModule));

    this.provideManageDataRepositoryProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvideManageDataRepositoryFactory.create(builder.baseApplicationModule));

    this.provideQposPayDataRepositoryProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvideQposPayDataRepositoryFactory.create(builder.baseApplicationModule));

    this.provideCouponDataRepositoryProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvideCouponDataRepositoryFactory.create(builder.baseApplicationModule));

    this.provideMessageDataRepositoryProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvideMessageDataRepositoryFactory.create(builder.baseApplicationModule));

    this.provideGoodsManageDataRepositoryProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvideGoodsManageDataRepositoryFactory.create(builder.baseApplicationModule));

    this.provideMemberManagerDataRepoProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvideMemberManagerDataRepoFactory.create(builder.baseApplicationModule));

    this.provideMemberNotifyRepoProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvideMemberNotifyRepoFactory.create(builder.baseApplicationModule));

    this.provideHybridUpdateDataRepoProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvideHybridUpdateDataRepoFactory.create(builder.baseApplicationModule));

    this.providePrinterDataRepositoryProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvidePrinterDataRepositoryFactory.create(builder.baseApplicationModule));

    this.provideOperatorDataRepoProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ProvideOperatorDataRepoFactory.create(builder.baseApplicationModule));
  }

  @Override
  public Context context() {
    // Provision methods do no work themselves; the first call to a cached binding runs its module
    // method, so any cost or exception of creating it surfaces here.
    return provideApplicationContextProvider.get();
  }

  @Override
  public ExecutorTransformer executors() {
    return provideExecutorsProvider.get();
  }

  @Override
  public SpManager spUtil() {
    // May yield a different SpManager on each call, since this provider is not cached.
    return provideSpUtilProvider.get();
  }

  @Override
  public UserDataRepository userDataRepository() {
    return provideUserDataRepositoryProvider.get();
  }

  @Override
  public EnvironmentDataRepo environmentDataRepository() {
    return provideEnvironmentDataRepositoryProvider.get();
  }

  @Override
  public ManageRepository manageDataREpository() {
    return provideManageDataRepositoryProvider.get();
  }

  @Override
  public PayDataRepository qposPayDataRepository() {
    return provideQposPayDataRepositoryProvider.get();
  }

  @Override
  public CouponActivityDataRepo couponActivityRepository() {
    return provideCouponDataRepositoryProvider.get();
  }

  @Override
  public MessageDataRepository messageDataRepository() {
    return provideMessageDataRepositoryProvider.get();
  }

  @Override
  public GoodsManageDataRepo goodsManageRepository() {
    return provideGoodsManageDataRepositoryProvider.get();
  }

  @Override
  public MemberManagerDataRepo memberManagerDataRepo() {
    return provideMemberManagerDataRepoProvider.get();
  }

  @Override
  public MemberNotifyRepo memberNotifyRepo() {
    return provideMemberNotifyRepoProvider.get();
  }

  @Override
  public HybridUpdateDataRepo hybridUpdateDataRepo() {
    return provideHybridUpdateDataRepoProvider.get();
  }

  @Override
  public PrinterDataRepository printerDataRepository() {
    return providePrinterDataRepositoryProvider.get();
  }

  @Override
  public OperatorDataRepo operatorDataRepo() {
    return provideOperatorDataRepoProvider.get();
  }

  /**
   * Collects the single required module; the component reads it during construction and keeps no
   * reference to the builder.
   */
  public static final class Builder {
    private BaseApplicationModule baseApplicationModule;

    private Builder() {}

    /**
     * Refuses to build without the module, so initialize never sees a null one; builder().build()
     * throws IllegalStateException naming BaseApplicationModule.
     */
    public BaseApplicationComponent build() {
      if (baseApplicationModule == null) {
        throw new IllegalStateException(
            BaseApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Calling build twice makes two independent components, each with its own cached instances.
      return new DaggerBaseApplicationComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null at once; returning this lets
     * the call chain into build().
     */
    public Builder baseApplicationModule(BaseApplicationModule baseApplicationModule) {
      this.baseApplicationModule = Preconditions.checkNotNull(baseApplicationModule);
      return this;
    }
  }
}
