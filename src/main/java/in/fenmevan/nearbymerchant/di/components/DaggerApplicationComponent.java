/*
 * Builds the app's ApplicationComponent from a BaseApplicationComponent and an ApplicationModule,
 * both supplied through Builder. Each base binding is forwarded by a small Factory that calls the
 * base component on every request and rejects null, so nothing is cached at this level. The two
 * module bindings, MerchantEnvironment and StateChangeListenerManager, go through DoubleCheck, so
 * each is created on first request and then reused for as long as this component lives. Providers
 * are set once in initialize, which the private constructor calls, and the public accessors only
 * delegate to them.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.hybrid.HybridUpdateDataRepo;
import com.cyrabex.essential.reactive.ExecutorTransformer;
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
import com.cyrabex.essential.di.components.BaseApplicationComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideMerchantEnvironmentFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideOutreachActCreateListenerManagerFactory;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * There is one provider per exposed binding. Each is assigned in initialize and not changed
   * afterwards.
   */
  private Provider<Context> contextProvider;

  private Provider<ExecutorTransformer> executorsProvider;

  private Provider<SpManager> spUtilProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<EnvironmentDataRepo> environmentDataRepositoryProvider;

  private Provider<ManageRepository> manageDataREpositoryProvider;

  private Provider<PayDataRepository> qposPayDataRepositoryProvider;

  private Provider<CouponActivityDataRepo> couponActivityRepositoryProvider;

  private Provider<MessageDataRepository> messageDataRepositoryProvider;

  private Provider<GoodsManageDataRepo> goodsManageRepositoryProvider;

  private Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  private Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  private Provider<HybridUpdateDataRepo> hybridUpdateDataRepoProvider;

  private Provider<PrinterDataRepository> printerDataRepositoryProvider;

  private Provider<OperatorDataRepo> operatorDataRepoProvider;

  /**
   * This provider and the next are scoped: once made, each holds its single instance.
   */
  private Provider<MerchantEnvironment> provideMerchantEnvironmentProvider;

  private Provider<StateChangeListenerManager> provideOutreachActCreateListenerManagerProvider;

  /**
   * Reached only from Builder.build, which has already checked both inputs. The assert runs only
   * when assertions are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point. Set both inputs on the Builder before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * No provider here reads another, so the order of these assignments does not matter. Only the
   * builder's two fields are read.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each forwarding factory calls the base component on every get(). Whether the same Context
    // comes back each time is decided there, not here.
    this.contextProvider =
        new Factory<Context>() {
          // Copied from the builder when this factory is made, so a later change to the builder
          // does not reach a component that is already built.
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public Context get() {
            // A null from the base component becomes a NullPointerException with this message at
            // the moment of the request, not at build time.
            return Preconditions.checkNotNull(
                baseApplicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same forwarding pattern as the Context factory, applied to the executors binding.
    this.executorsProvider =
        new Factory<ExecutorTransformer>() {
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public ExecutorTransformer get() {
            return Preconditions.checkNotNull(
                baseApplicationComponent.executors(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.spUtilProvider =
        new Factory<SpManager>() {
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public SpManager get() {
            return Preconditions.checkNotNull(
                baseApplicationComponent.spUtil(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The repository bindings from here on follow the same pattern: one base component method per
    // factory, called afresh on each get().
    this.userDataRepositoryProvider =
        new Factory<UserDataRepository>() {
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public UserDataRepository get() {
            return Preconditions.checkNotNull(
                baseApplicationComponent.userDataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.environmentDataRepositoryProvider =
        new Factory<EnvironmentDataRepo>() {
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public EnvironmentDataRepo get() {
            return Preconditions.checkNotNull(
                baseApplicationComponent.environmentDataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The name manageDataREpository must match the base component's method exactly, because this
    // factory calls it by that name.
    this.manageDataREpositoryProvider =
        new Factory<ManageRepository>() {
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public ManageRepository get() {
            return Preconditions.checkNotNull(
                baseApplicationComponent.manageDataREpository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The provider is named after the base method qposPayDataRepository that it calls, not after
    // the PayDataRepository type.
    this.qposPayDataRepositoryProvider =
        new Factory<PayDataRepository>() {
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public PayDataRepository get() {
            return Preconditions.checkNotNull(
                baseApplicationComponent.qposPayDataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Like every repository here, this one comes from the base component; ApplicationModule
    // supplies only the last two providers.
    this.couponActivityRepositoryProvider =
        new Factory<CouponActivityDataRepo>() {
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public CouponActivityDataRepo get() {
            return Preconditions.checkNotNull(
                baseApplicationComponent.couponActivityRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.messageDataRepositoryProvider =
        new Factory<MessageDataRepository>() {
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public MessageDataRepository get() {
            return Preconditions.checkNotNull(
                baseApplicationComponent.messageDataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.goodsManageRepositoryProvider =
        new Factory<GoodsManageDataRepo>() {
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public GoodsManageDataRepo get() {
            return Preconditions.checkNotNull(
                baseApplicationComponent.goodsManageRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.memberManagerDataRepoProvider =
        new Factory<MemberManagerDataRepo>() {
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public MemberManagerDataRepo get() {
            return Preconditions.checkNotNull(
                baseApplicationComponent.memberManagerDataRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.memberNotifyRepoProvider =
        new Factory<MemberNotifyRepo>() {
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public MemberNotifyRepo get() {
            return Preconditions.checkNotNull(
                baseApplicationComponent.memberNotifyRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // HybridUpdateDataRepo comes from the com.cyrabex.essential package, unlike the app's own
    // repositories above.
    this.hybridUpdateDataRepoProvider =
        new Factory<HybridUpdateDataRepo>() {
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public HybridUpdateDataRepo get() {
            return Preconditions.checkNotNull(
                baseApplicationComponent.hybridUpdateDataRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.printerDataRepositoryProvider =
        new Factory<PrinterDataRepository>() {
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public PrinterDataRepository get() {
            return Preconditions.checkNotNull(
                baseApplicationComponent.printerDataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This is the last forwarding factory; the remaining two providers come from
    // ApplicationModule.
    this.operatorDataRepoProvider =
        new Factory<OperatorDataRepo>() {
          private final BaseApplicationComponent baseApplicationComponent =
              builder.baseApplicationComponent;

          @Override
          public OperatorDataRepo get() {
            return Preconditions.checkNotNull(
                baseApplicationComponent.operatorDataRepo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck wraps the module factory. The first get() builds the MerchantEnvironment, and
    // every later get() returns that same object. Locking keeps two threads from both creating it.
    this.provideMerchantEnvironmentProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMerchantEnvironmentFactory.create(builder.applicationModule));

    // Scoped like the environment above. ApplicationComponent exposes this one as
    // outreachActCreateListenerManager.
    this.provideOutreachActCreateListenerManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOutreachActCreateListenerManagerFactory.create(
                builder.applicationModule));
  }

  /**
   * Forwarding accessors for the base bindings. Each call goes through the provider's null check,
   * so a null from the base component surfaces here as a NullPointerException.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  /**
   * Returns whatever the base component's executors() gives on this call.
   */
  @Override
  public ExecutorTransformer executors() {
    return executorsProvider.get();
  }

  @Override
  public SpManager spUtil() {
    return spUtilProvider.get();
  }

  @Override
  public UserDataRepository userDataRepository() {
    return userDataRepositoryProvider.get();
  }

  @Override
  public EnvironmentDataRepo environmentDataRepository() {
    return environmentDataRepositoryProvider.get();
  }

  @Override
  public ManageRepository manageDataREpository() {
    return manageDataREpositoryProvider.get();
  }

  @Override
  public PayDataRepository qposPayDataRepository() {
    return qposPayDataRepositoryProvider.get();
  }

  @Override
  public CouponActivityDataRepo couponActivityRepository() {
    return couponActivityRepositoryProvider.get();
  }

  @Override
  public MessageDataRepository messageDataRepository() {
    return messageDataRepositoryProvider.get();
  }

  @Override
  public GoodsManageDataRepo goodsManageRepository() {
    return goodsManageRepositoryProvider.get();
  }

  @Override
  public MemberManagerDataRepo memberManagerDataRepo() {
    return memberManagerDataRepoProvider.get();
  }

  @Override
  public MemberNotifyRepo memberNotifyRepo() {
    return memberNotifyRepoProvider.get();
  }

  @Override
  public HybridUpdateDataRepo hybridUpdateDataRepo() {
    return hybridUpdateDataRepoProvider.get();
  }

  @Override
  public PrinterDataRepository printerDataRepository() {
    return printerDataRepositoryProvider.get();
  }

  @Override
  public OperatorDataRepo operatorDataRepo() {
    return operatorDataRepoProvider.get();
  }

  /**
   * Returns the same MerchantEnvironment on every call to this component, through the DoubleCheck
   * provider.
   */
  @Override
  public MerchantEnvironment merchantEnvironment() {
    return provideMerchantEnvironmentProvider.get();
  }

  /**
   * Likewise returns one shared StateChangeListenerManager per component.
   */
  @Override
  public StateChangeListenerManager outreachActCreateListenerManager() {
    return provideOutreachActCreateListenerManagerProvider.get();
  }

  /**
   * Collects the two inputs. Each setter returns the builder for chaining, and calling a setter
   * again before build replaces the value.
   */
  public static final class Builder {
    /**
     * Passed to the two module factories; build requires it.
     */
    private ApplicationModule applicationModule;

    /**
     * Its context(), executors(), spUtil() and repository methods back every forwarding factory.
     */
    private BaseApplicationComponent baseApplicationComponent;

    /**
     * Private, so builders come only from builder().
     */
    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class if either input was never set. Setting
     * the two inputs in any order works.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (baseApplicationComponent == null) {
        throw new IllegalStateException(
            BaseApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each forwarding factory captures the base component reference while this constructor runs.
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument throws NullPointerException at once, so build() only has to report inputs
      // that were never set.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder baseApplicationComponent(BaseApplicationComponent baseApplicationComponent) {
      // Same immediate null check as in applicationModule().
      this.baseApplicationComponent = Preconditions.checkNotNull(baseApplicationComponent);
      return this;
    }
  }
}
