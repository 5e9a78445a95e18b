/*
 * Injects a WelcomePresenter into a WelcomeFragment. Five providers (context, environment
 * repository, merchant environment, executors and SpManager) are read from the parent
 * ApplicationComponent each time they are asked. Two model objects are built from the context
 * provider. The presenter factory combines all seven, and the fragment's injector hands off
 * through BaseFragment to NearFragment, which sets the presenter. initialize wires everything once
 * from the constructor, which only Builder.build reaches after checking that ActivityModule and
 * ApplicationComponent were supplied.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.EnvironmentModule;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache_Factory;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper_Factory;
import in.fenmevan.nearbymerchant.presenter.WelcomePresenter;
import in.fenmevan.nearbymerchant.presenter.WelcomePresenter_Factory;
import in.fenmevan.nearbymerchant.ui.fragment.WelcomeFragment;

import javax.inject.Provider;

public final class DaggerEnvironmentComponent implements EnvironmentComponent {
  private Provider<Context> contextProvider;

  private Provider<EnvironmentDataRepo> environmentDataRepositoryProvider;

  private Provider<MerchantEnvironment> merchantEnvironmentProvider;

  private Provider<ExecutorTransformer> executorsProvider;

  private Provider<AppInitModelMapper> appInitModelMapperProvider;

  private Provider<AppConfigModelCache> appConfigModelCacheProvider;

  private Provider<SpManager> spUtilProvider;

  private Provider<WelcomePresenter> welcomePresenterProvider;

  private MembersInjector<NearFragment<WelcomePresenter>> nearFragmentMembersInjector;

  private MembersInjector<BaseFragment<WelcomePresenter>> baseFragmentMembersInjector;

  private MembersInjector<WelcomeFragment> welcomeFragmentMembersInjector;

  /**
   * Private so that every instance comes from Builder.build, which has already rejected a missing
   * ActivityModule or ApplicationComponent.
   */
  private DaggerEnvironmentComponent(Builder builder) {
    // The assert runs only when assertions are enabled; build always passes its own non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory's create receives the provider fields' values at
   * that moment; moving a consumer above its provider would hand it a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks the application component again and caches nothing, so whether repeated
    // calls share an instance depends on the parent component.
    this.contextProvider =
        new Factory<Context>() {
          // Copied once when initialize runs, so changing the builder afterwards does not affect
          // this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // checkNotNull turns a null from the parent into an exception with this message,
            // raised when a dependent object is built rather than at build().
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.environmentDataRepositoryProvider =
        new Factory<EnvironmentDataRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EnvironmentDataRepo get() {
            return Preconditions.checkNotNull(
                applicationComponent.environmentDataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.merchantEnvironmentProvider =
        new Factory<MerchantEnvironment>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MerchantEnvironment get() {
            return Preconditions.checkNotNull(
                applicationComponent.merchantEnvironment(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.executorsProvider =
        new Factory<ExecutorTransformer>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ExecutorTransformer get() {
            return Preconditions.checkNotNull(
                applicationComponent.executors(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Relies on contextProvider having been assigned above.
    this.appInitModelMapperProvider = AppInitModelMapper_Factory.create(contextProvider);

    this.appConfigModelCacheProvider = AppConfigModelCache_Factory.create(contextProvider);

    this.spUtilProvider =
        new Factory<SpManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SpManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.spUtil(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The noOp members injector means the presenter gets no field injection after construction.
    // Arguments are positional and must follow the factory's create parameter order.
    this.welcomePresenterProvider =
        WelcomePresenter_Factory.create(
            MembersInjectors.<WelcomePresenter>noOp(),
            contextProvider,
            environmentDataRepositoryProvider,
            merchantEnvironmentProvider,
            executorsProvider,
            appInitModelMapperProvider,
            appConfigModelCacheProvider,
            spUtilProvider);

    // The NearFragment injector sets the fragment's presenter from welcomePresenterProvider on
    // each injectMembers call.
    this.nearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), welcomePresenterProvider);

    // delegatingTo adds no members of its own, so the BaseFragment and WelcomeFragment levels only
    // pass the fragment down to the NearFragment injector.
    this.baseFragmentMembersInjector =
        MembersInjectors.delegatingTo(nearFragmentMembersInjector);

    this.welcomeFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector);
  }

  @Override
  public void inject(WelcomeFragment welcomeFragment) {
    // Fully ready after construction, because initialize has assigned every injector.
    welcomeFragmentMembersInjector.injectMembers(welcomeFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private EnvironmentModule environmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing EnvironmentModule is replaced with a default instance. A missing ActivityModule or
     * ApplicationComponent throws IllegalStateException naming the class.
     */
    public EnvironmentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (environmentModule == null) {
        this.environmentModule = new EnvironmentModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnvironmentComponent(this);
    }

    /**
     * Each setter rejects null at once, so build only ever sees unset or non-null values.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder environmentModule(EnvironmentModule environmentModule) {
      this.environmentModule = Preconditions.checkNotNull(environmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
