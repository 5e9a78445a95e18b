/*
 * Builds the dependency graph for the payment screens: memo, result, trade list and four refund
 * fragments, plus QrcodePayView and ScanPayView. Six providers fetch context, executors, SpManager
 * and three repositories from the parent ApplicationComponent on every get, throwing
 * NullPointerException if the parent returns null. Presenter factories combine these with mappers
 * and a config cache built from the context provider. Each fragment's injector hands off through
 * BaseListFragment (where present) and BaseFragment to NearFragment, which sets the presenter,
 * while the two views get their presenter from direct injectors. Builder must receive
 * ActivityModule and ApplicationComponent, then build runs initialize once.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache_Factory;
import in.fenmevan.nearbymerchant.model.TradeModelMapper;
import in.fenmevan.nearbymerchant.model.TradeModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.pay.PayCustomerModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.pay.PayResultModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.pay.ScanOrderCloseModelMapper_Factory;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeTypeMapper_Factory;
import in.fenmevan.nearbymerchant.presenter.PayResultPresenter;
import in.fenmevan.nearbymerchant.presenter.PayResultPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.PayResultPresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.pay.PayMemoPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.PayMemoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundConfirmPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundConfirmPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundHistoryPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundHistoryPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundResultPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundResultPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.TradeListPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.TradeListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.qrcode.QrcodePresenter;
import in.fenmevan.nearbymerchant.presenter.pay.qrcode.QrcodePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.scan.ScanPayPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.scan.ScanPayPresenter_Factory;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayMemoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.refund.PayRefundConfirmFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.refund.PayRefundDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.refund.PayRefundHistoryFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.refund.PayRefundResultFragment;
import in.fenmevan.nearbymerchant.widget.QrcodePayView;
import in.fenmevan.nearbymerchant.widget.QrcodePayView_MembersInjector;
import in.fenmevan.nearbymerchant.widget.ScanPayView;
import in.fenmevan.nearbymerchant.widget.ScanPayView_MembersInjector;
import javax.inject.Provider;

public final class DaggerPayComponent implements PayComponent {
  /**
   * Shared by nearly every presenter, mapper and cache factory below, so it must be assigned
   * first.
   */
  private Provider<Context> contextProvider;

  private Provider<ExecutorTransformer> executorTransformerProvider;

  private Provider<SpManager> spManagerProvider;

  /**
   * Filled from the parent's qposPayDataRepository method and used by every presenter except the
   * refund-result one.
   */
  private Provider<PayDataRepository> payDataRepositoryProvider;

  /**
   * Used only by the refund-confirm presenter.
   */
  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<EnvironmentDataRepo> environmentDataRepoProvider;

  private Provider<PayMemoPresenter> payMemoPresenterProvider;

  /**
   * Each screen has a field group: a presenter provider, then one injector per class level, ending
   * with the concrete fragment's injector that inject calls.
   */
  private MembersInjector<NearFragment<PayMemoPresenter>> payMemoPresenterNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<PayMemoPresenter>> payMemoPresenterBaseFragmentMembersInjector;

  private MembersInjector<PayMemoFragment> payMemoFragmentMembersInjector;

  private Provider<PayResultPresenter> payResultPresenterProvider;

  private MembersInjector<NearFragment<PayResultPresenter>> payResultPresenterNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<PayResultPresenter>> payResultPresenterBaseFragmentMembersInjector;

  private MembersInjector<PayResultFragment> payResultFragmentMembersInjector;

  private Provider<AppConfigModelCache> appConfigModelCacheProvider;

  private Provider<TradeListPresenter> tradeListPresenterProvider;

  private MembersInjector<NearFragment<TradeListPresenter>> tradeListPresenterNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<TradeListPresenter>> tradeListPresenterBaseFragmentMembersInjector;

  /**
   * The extra BaseListFragment level exists only for the trade-list and refund-history screens.
   */
  private MembersInjector<BaseListFragment<TradeListPresenter>> tradeListPresenterBaseListFragmentMembersInjector;

  private MembersInjector<TradeListFragment> tradeListFragmentMembersInjector;

  private Provider<PayRefundConfirmPresenter> payRefundConfirmPresenterProvider;

  private MembersInjector<NearFragment<PayRefundConfirmPresenter>> payRefundConfirmPresenterNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<PayRefundConfirmPresenter>> payRefundConfirmPresenterBaseFragmentMembersInjector;

  private MembersInjector<PayRefundConfirmFragment> payRefundConfirmFragmentMembersInjector;

  private Provider<PayRefundDetailPresenter> payRefundDetailPresenterProvider;

  private MembersInjector<NearFragment<PayRefundDetailPresenter>> payRefundDetailPresenterNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<PayRefundDetailPresenter>> payRefundDetailPresenterBaseFragmentMembersInjector;

  private MembersInjector<PayRefundDetailFragment> payRefundDetailFragmentMembersInjector;

  private Provider<PayRefundHistoryPresenter> payRefundHistoryPresenterProvider;

  private MembersInjector<NearFragment<PayRefundHistoryPresenter>> payRefundHistoryPresenterNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<PayRefundHistoryPresenter>> payRefundHistoryPresenterBaseFragmentMembersInjector;

  private MembersInjector<BaseListFragment<PayRefundHistoryPresenter>> payRefundHistoryPresenterBaseListFragmentMembersInjector;

  private MembersInjector<PayRefundHistoryFragment> payRefundHistoryFragmentMembersInjector;

  private Provider<PayRefundResultPresenter> payRefundResultPresenterProvider;

  private MembersInjector<NearFragment<PayRefundResultPresenter>> payRefundResultPresenterNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<PayRefundResultPresenter>> payRefundResultPresenterBaseFragmentMembersInjector;

  private MembersInjector<PayRefundResultFragment> payRefundResultFragmentMembersInjector;

  /**
   * Shared by the QR-code and scan presenters, so it is assigned before both.
   */
  private Provider<TradeModelMapper> tradeModelMapperProvider;

  private Provider<QrcodePresenter> qrcodePresenterProvider;

  private MembersInjector<QrcodePayView> qrcodePayViewMembersInjector;

  private Provider<ScanPayPresenter> scanPayPresenterProvider;

  private MembersInjector<ScanPayView> scanPayViewMembersInjector;

  /**
   * Reachable only from Builder.build, after its required-field checks.
   */
  private DaggerPayComponent(Builder builder) {
    // Checked only when assertions are enabled; build always passes a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the raw MembersInjector casts below, which drop generic checking when a
   * delegating injector is stored under a BaseFragment or BaseListFragment type. Because providers
   * are passed by current value, the statements must stay in dependency order.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads builder.applicationComponent on every get() rather than a copy taken now. The builder
    // stays referenced by this component, and whatever that field holds at call time is what gets
    // asked.
    this.contextProvider =
        new Factory<Context>() {
          @Override
          public Context get() {
            Context provided = builder.applicationComponent.context();
            // A null from the parent only surfaces when something depending on context is built,
            // not when build() runs.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.executorTransformerProvider =
        new Factory<ExecutorTransformer>() {
          @Override
          public ExecutorTransformer get() {
            ExecutorTransformer provided = builder.applicationComponent.executors();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.spManagerProvider =
        new Factory<SpManager>() {
          @Override
          public SpManager get() {
            SpManager provided = builder.applicationComponent.spUtil();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.payDataRepositoryProvider =
        new Factory<PayDataRepository>() {
          @Override
          public PayDataRepository get() {
            // The parent method is named qposPayDataRepository; its result is the
            // PayDataRepository handed to the presenter factories.
            PayDataRepository provided = builder.applicationComponent.qposPayDataRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.userDataRepositoryProvider =
        new Factory<UserDataRepository>() {
          @Override
          public UserDataRepository get() {
            UserDataRepository provided = builder.applicationComponent.userDataRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.environmentDataRepoProvider =
        new Factory<EnvironmentDataRepo>() {
          @Override
          public EnvironmentDataRepo get() {
            EnvironmentDataRepo provided = builder.applicationComponent.environmentDataRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The presenter gets no field injection, and its constructor arguments come in create's order:
    // repository, executors, context.
    this.payMemoPresenterProvider =
        PayMemoPresenter_Factory.create(
            MembersInjectors.<PayMemoPresenter>noOp(),
            payDataRepositoryProvider,
            executorTransformerProvider,
            contextProvider);

    // On each injection, the NearFragment injector takes a presenter from payMemoPresenterProvider
    // and sets it on the fragment.
    this.payMemoPresenterNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), payMemoPresenterProvider);

    // The raw cast lets the delegating injector be stored under the BaseFragment type. Injecting
    // at this level still only runs the NearFragment injector.
    this.payMemoPresenterBaseFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(payMemoPresenterNearFragmentMembersInjector);

    // PayMemoFragment adds no members, so injecting it runs the chain PayMemoFragment →
    // BaseFragment → NearFragment.
    this.payMemoFragmentMembersInjector = MembersInjectors.delegatingTo(payMemoPresenterBaseFragmentMembersInjector);

    // Unlike the other presenters, this one gets a real members injector. After construction it is
    // filled with a result mapper and a customer mapper, both built from context. BasePresenter's
    // noOp covers the superclass level.
    this.payResultPresenterProvider =
        PayResultPresenter_Factory.create(
            PayResultPresenter_MembersInjector.create(
                MembersInjectors.<BasePresenter>noOp(),
                PayResultModelMapper_Factory.create(contextProvider),
                PayCustomerModelMapper_Factory.create(contextProvider)),
            contextProvider,
            payDataRepositoryProvider);

    this.payResultPresenterNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), payResultPresenterProvider);

    this.payResultPresenterBaseFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(payResultPresenterNearFragmentMembersInjector);

    this.payResultFragmentMembersInjector = MembersInjectors.delegatingTo(payResultPresenterBaseFragmentMembersInjector);

    // First needed by the trade-list factory, so it must be assigned before it. The same provider
    // then serves refund confirm, refund history, QR-code and scan.
    this.appConfigModelCacheProvider = AppConfigModelCache_Factory.create(contextProvider);

    // Trade list has the most dependencies here, including SpManager and the environment
    // repository. TradeTypeMapper_Factory.create takes no providers, so that mapper depends on
    // nothing from this component.
    this.tradeListPresenterProvider =
        TradeListPresenter_Factory.create(
            MembersInjectors.<TradeListPresenter>noOp(),
            contextProvider,
            payDataRepositoryProvider,
            environmentDataRepoProvider,
            executorTransformerProvider,
            appConfigModelCacheProvider,
            TradeTypeMapper_Factory.create(),
            spManagerProvider);

    this.tradeListPresenterNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), tradeListPresenterProvider);

    this.tradeListPresenterBaseFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(tradeListPresenterNearFragmentMembersInjector);

    // Adds the BaseListFragment level, so injecting TradeListFragment runs TradeListFragment →
    // BaseListFragment → BaseFragment → NearFragment, with the presenter set only at the last
    // step.
    this.tradeListPresenterBaseListFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(tradeListPresenterBaseFragmentMembersInjector);

    this.tradeListFragmentMembersInjector = MembersInjectors.delegatingTo(tradeListPresenterBaseListFragmentMembersInjector);

    // The only presenter that receives userDataRepositoryProvider, alongside the payment
    // repository, executors, config cache and context.
    this.payRefundConfirmPresenterProvider =
        PayRefundConfirmPresenter_Factory.create(
            MembersInjectors.<PayRefundConfirmPresenter>noOp(),
            payDataRepositoryProvider,
            userDataRepositoryProvider,
            executorTransformerProvider,
            appConfigModelCacheProvider,
            contextProvider);

    this.payRefundConfirmPresenterNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), payRefundConfirmPresenterProvider);

    this.payRefundConfirmPresenterBaseFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(payRefundConfirmPresenterNearFragmentMembersInjector);

    this.payRefundConfirmFragmentMembersInjector = MembersInjectors.delegatingTo(payRefundConfirmPresenterBaseFragmentMembersInjector);

    // Takes SpManager together with context, the payment repository and executors, but not the
    // config cache.
    this.payRefundDetailPresenterProvider =
        PayRefundDetailPresenter_Factory.create(
            MembersInjectors.<PayRefundDetailPresenter>noOp(),
            contextProvider,
            spManagerProvider,
            payDataRepositoryProvider,
            executorTransformerProvider);

    this.payRefundDetailPresenterNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), payRefundDetailPresenterProvider);

    this.payRefundDetailPresenterBaseFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(payRefundDetailPresenterNearFragmentMembersInjector);

    this.payRefundDetailFragmentMembersInjector = MembersInjectors.delegatingTo(payRefundDetailPresenterBaseFragmentMembersInjector);

    // Follows the same list-screen pattern as trade list, with the BaseListFragment level added
    // below.
    this.payRefundHistoryPresenterProvider =
        PayRefundHistoryPresenter_Factory.create(
            MembersInjectors.<PayRefundHistoryPresenter>noOp(),
            contextProvider,
            payDataRepositoryProvider,
            executorTransformerProvider,
            appConfigModelCacheProvider);

    this.payRefundHistoryPresenterNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), payRefundHistoryPresenterProvider);

    this.payRefundHistoryPresenterBaseFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(payRefundHistoryPresenterNearFragmentMembersInjector);

    // As with trade list, this makes PayRefundHistoryFragment's injection pass through
    // BaseListFragment before BaseFragment and NearFragment.
    this.payRefundHistoryPresenterBaseListFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(payRefundHistoryPresenterBaseFragmentMembersInjector);

    this.payRefundHistoryFragmentMembersInjector = MembersInjectors.delegatingTo(payRefundHistoryPresenterBaseListFragmentMembersInjector);

    // The factory receives only a noOp members injector and no providers, so this presenter takes
    // nothing from the application component.
    this.payRefundResultPresenterProvider =
        PayRefundResultPresenter_Factory.create(
            MembersInjectors.<PayRefundResultPresenter>noOp());

    this.payRefundResultPresenterNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), payRefundResultPresenterProvider);

    this.payRefundResultPresenterBaseFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(payRefundResultPresenterNearFragmentMembersInjector);

    this.payRefundResultFragmentMembersInjector = MembersInjectors.delegatingTo(payRefundResultPresenterBaseFragmentMembersInjector);

    // Assigned after the fragment wiring but before the QR-code and scan factories, which both
    // receive it.
    this.tradeModelMapperProvider = TradeModelMapper_Factory.create(contextProvider);

    // Combines context, the payment repository, the shared trade model mapper, executors and the
    // config cache.
    this.qrcodePresenterProvider =
        QrcodePresenter_Factory.create(
            MembersInjectors.<QrcodePresenter>noOp(),
            contextProvider,
            payDataRepositoryProvider,
            tradeModelMapperProvider,
            executorTransformerProvider,
            appConfigModelCacheProvider);

    // Views get no delegation chain. This injector sets the QrcodePayView's presenter directly
    // from qrcodePresenterProvider.
    this.qrcodePayViewMembersInjector =
        QrcodePayView_MembersInjector.create(MembersInjectors.noOp(), qrcodePresenterProvider);

    // Argument order differs from QrcodePresenter: repository before context, plus a
    // ScanOrderCloseModelMapper factory that takes no providers.
    this.scanPayPresenterProvider =
        ScanPayPresenter_Factory.create(
            MembersInjectors.<ScanPayPresenter>noOp(),
            payDataRepositoryProvider,
            contextProvider,
            ScanOrderCloseModelMapper_Factory.create(),
            tradeModelMapperProvider,
            executorTransformerProvider,
            appConfigModelCacheProvider);

    // Sets ScanPayView's presenter from scanPayPresenterProvider on each injection.
    this.scanPayViewMembersInjector =
        ScanPayView_MembersInjector.create(MembersInjectors.noOp(), scanPayPresenterProvider);
  }

  @Override
  public void inject(PayMemoFragment payMemoFragment) {
    // Each inject method forwards to the matching concrete injector; all of them are assigned in
    // the constructor, so they work as soon as build returns.
    payMemoFragmentMembersInjector.injectMembers(payMemoFragment);
  }

  @Override
  public void inject(PayResultFragment payResultFragment) {
    payResultFragmentMembersInjector.injectMembers(payResultFragment);
  }

  @Override
  public void inject(TradeListFragment tradeListFragment) {
    tradeListFragmentMembersInjector.injectMembers(tradeListFragment);
  }

  @Override
  public void inject(PayRefundConfirmFragment payRefundConfirmFragment) {
    payRefundConfirmFragmentMembersInjector.injectMembers(payRefundConfirmFragment);
  }

  @Override
  public void inject(PayRefundDetailFragment payRefundDetailFragment) {
    payRefundDetailFragmentMembersInjector.injectMembers(payRefundDetailFragment);
  }

  @Override
  public void inject(PayRefundHistoryFragment payRefundHistoryFragment) {
    // This call runs the longer four-level chain, through BaseListFragment.
    payRefundHistoryFragmentMembersInjector.injectMembers(payRefundHistoryFragment);
  }

  @Override
  public void inject(PayRefundResultFragment payRefundResultFragment) {
    payRefundResultFragmentMembersInjector.injectMembers(payRefundResultFragment);
  }

  @Override
  public void inject(QrcodePayView qrcodePayView) {
    // View injection uses the single-level injector; no fragment chain is involved.
    qrcodePayViewMembersInjector.injectMembers(qrcodePayView);
  }

  @Override
  public void inject(ScanPayView scanPayView) {
    scanPayViewMembersInjector.injectMembers(scanPayView);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private PayModule payModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing PayModule is replaced with a default instance. A missing ActivityModule or
     * ApplicationComponent throws IllegalStateException whose message gives the field name rather
     * than the class name.
     */
    public PayComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (payModule == null) {
        this.payModule = new PayModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerPayComponent(this);
    }

    /**
     * Null is rejected with a NullPointerException carrying the parameter name, so build's checks
     * only see unset fields.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder payModule(PayModule payModule) {
      if (payModule == null) {
        throw new NullPointerException("payModule");
      }
      this.payModule = payModule;
      return this;
    }

    /**
     * Because the providers read this field at call time, calling this again after build changes
     * the parent that the built component asks.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
