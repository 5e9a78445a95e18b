/*
 * Builds HomePresenter instances for Dagger. It holds one Provider per constructor dependency plus
 * a MembersInjector. Each get() call pulls a value from every provider, passes them to the
 * HomePresenter constructor in a fixed order, then runs member injection on the new object. The
 * static create method only forwards its arguments to the constructor, and nothing is shared
 * between calls beyond the stored providers.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.home.HomeConfigModelMapper;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardMapper;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModelMapper;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Applies the presenter's field and method injection after construction; get() calls it last, so
   * the constructor never sees those members filled in.
   */
  private final MembersInjector<HomePresenter> membersInjector;

  /**
   * Each provider below supplies one HomePresenter constructor argument, and the field order
   * mirrors the argument order used in get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<EnvironmentDataRepo> environmentRepositoryProvider;

  private final Provider<MessageDataRepository> messageRepositoryProvider;

  private final Provider<PrinterDataRepository> printerRepositoryProvider;

  private final Provider<HomeConfigModelMapper> homeConfigMapperProvider;

  private final Provider<HomeDataCardMapper> dataCardMapperProvider;

  private final Provider<ServiceGroupModelMapper> serviceGroupMapperProvider;

  private final Provider<MchtAdviceModelMapper> adviceMapperProvider;

  private final Provider<MchtServiceTipCache> tipCacheProvider;

  private final Provider<AppConfigModelCache> appConfigCacheProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<SpManager> spManagerProvider;

  private final Provider<AppConfigModelMapper> appConfigMapperProvider;

  /**
   * Takes the providers in the same order as create() and stores them unchanged; nothing is
   * resolved here, so dependencies are only obtained when get() runs.
   */
  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<EnvironmentDataRepo> environmentRepositoryProvider,
      Provider<MessageDataRepository> messageRepositoryProvider,
      Provider<PrinterDataRepository> printerRepositoryProvider,
      Provider<HomeConfigModelMapper> homeConfigMapperProvider,
      Provider<HomeDataCardMapper> dataCardMapperProvider,
      Provider<ServiceGroupModelMapper> serviceGroupMapperProvider,
      Provider<MchtAdviceModelMapper> adviceMapperProvider,
      Provider<MchtServiceTipCache> tipCacheProvider,
      Provider<AppConfigModelCache> appConfigCacheProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpManager> spManagerProvider,
      Provider<AppConfigModelMapper> appConfigMapperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored as is and surfaces later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert environmentRepositoryProvider != null;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert printerRepositoryProvider != null;
    this.printerRepositoryProvider = printerRepositoryProvider;
    assert homeConfigMapperProvider != null;
    this.homeConfigMapperProvider = homeConfigMapperProvider;
    assert dataCardMapperProvider != null;
    this.dataCardMapperProvider = dataCardMapperProvider;
    assert serviceGroupMapperProvider != null;
    this.serviceGroupMapperProvider = serviceGroupMapperProvider;
    assert adviceMapperProvider != null;
    this.adviceMapperProvider = adviceMapperProvider;
    assert tipCacheProvider != null;
    this.tipCacheProvider = tipCacheProvider;
    assert appConfigCacheProvider != null;
    this.appConfigCacheProvider = appConfigCacheProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
    assert appConfigMapperProvider != null;
    this.appConfigMapperProvider = appConfigMapperProvider;
  }

  /**
   * Each call resolves all fourteen constructor dependencies again from their providers. An
   * unscoped provider may hand this presenter fresh instances, while a scoped one returns its
   * shared object.
   */
  @Override
  public HomePresenter get() {
    // The argument order must match HomePresenter's constructor exactly; every argument type here
    // differs, so a reordering would fail to compile rather than silently swap values.
    HomePresenter instance =
        new HomePresenter(
            contextProvider.get(),
            userRepositoryProvider.get(),
            environmentRepositoryProvider.get(),
            messageRepositoryProvider.get(),
            printerRepositoryProvider.get(),
            homeConfigMapperProvider.get(),
            dataCardMapperProvider.get(),
            serviceGroupMapperProvider.get(),
            adviceMapperProvider.get(),
            tipCacheProvider.get(),
            appConfigCacheProvider.get(),
            executorTransformerProvider.get(),
            spManagerProvider.get(),
            appConfigMapperProvider.get());
    // Member injection needs the finished instance, so it must follow construction; callers
    // receive the fully injected presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point for building the factory; it only forwards its arguments, so the
   * constructor's assertion checks still apply.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<EnvironmentDataRepo> environmentRepositoryProvider,
      Provider<MessageDataRepository> messageRepositoryProvider,
      Provider<PrinterDataRepository> printerRepositoryProvider,
      Provider<HomeConfigModelMapper> homeConfigMapperProvider,
      Provider<HomeDataCardMapper> dataCardMapperProvider,
      Provider<ServiceGroupModelMapper> serviceGroupMapperProvider,
      Provider<MchtAdviceModelMapper> adviceMapperProvider,
      Provider<MchtServiceTipCache> tipCacheProvider,
      Provider<AppConfigModelCache> appConfigCacheProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpManager> spManagerProvider,
      Provider<AppConfigModelMapper> appConfigMapperProvider) {
    return new HomePresenter_Factory(
        membersInjector,
        contextProvider,
        userRepositoryProvider,
        environmentRepositoryProvider,
        messageRepositoryProvider,
        printerRepositoryProvider,
        homeConfigMapperProvider,
        dataCardMapperProvider,
        serviceGroupMapperProvider,
        adviceMapperProvider,
        tipCacheProvider,
        appConfigCacheProvider,
        executorTransformerProvider,
        spManagerProvider,
        appConfigMapperProvider);
  }
}
