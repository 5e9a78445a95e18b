/*
 * Builds, once per instance, the object graph behind PrinterComponent's four inject methods, then
 * reuses it for every injection. Three factories fetch Context, ExecutorTransformer and
 * PrinterDataRepository from the ApplicationComponent held by the Builder, and they feed four
 * presenter factories. Each presenter factory then backs a chain of three members injectors: a
 * NearFragment injector given the presenter provider, then BaseFragment and concrete-fragment
 * injectors that only re-type it. Builder.build must succeed first, since initialize reads the
 * application component the Builder holds.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper_Factory;
import in.fenmevan.nearbymerchant.presenter.PrinterAioSetPresenter;
import in.fenmevan.nearbymerchant.presenter.PrinterAioSetPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.PrinterBluetoothSetPresenter;
import in.fenmevan.nearbymerchant.presenter.PrinterBluetoothSetPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.PrinterChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.PrinterChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.PrinterEthernetSettPresenter;
import in.fenmevan.nearbymerchant.presenter.PrinterEthernetSettPresenter_Factory;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterBluetoothFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterEthernetSetFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterSunmiFragment;
import javax.inject.Provider;

/**
 * The fields are assigned only in initialize during construction, so an instance's graph does not
 * change afterwards.
 */
public final class DaggerPrinterComponent implements PrinterComponent {
  /**
   * The three providers below call ApplicationComponent on every get() and keep no value of their
   * own.
   */
  private Provider<Context> contextProvider;

  private Provider<ExecutorTransformer> executorTransformerProvider;

  private Provider<PrinterDataRepository> printerDataRepositoryProvider;

  private Provider<PrinterBluetoothSetPresenter> printerBluetoothSetPresenterProvider;

  /**
   * Of each three-injector chain, only this NearFragment injector is built from a presenter
   * provider; the BaseFragment and fragment injectors below delegate to it.
   */
  private MembersInjector<NearFragment<PrinterBluetoothSetPresenter>> printerBluetoothSetPresenterNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<PrinterBluetoothSetPresenter>> printerBluetoothSetPresenterBaseFragmentMembersInjector;

  private MembersInjector<PrinterBluetoothFragment> printerBluetoothFragmentMembersInjector;

  private Provider<PrinterChoosePresenter> printerChoosePresenterProvider;

  private MembersInjector<NearFragment<PrinterChoosePresenter>> printerChoosePresenterNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<PrinterChoosePresenter>> printerChoosePresenterBaseFragmentMembersInjector;

  private MembersInjector<PrinterChooseFragment> printerChooseFragmentMembersInjector;

  private Provider<PrinterEthernetSettPresenter> printerEthernetSettPresenterProvider;

  private MembersInjector<NearFragment<PrinterEthernetSettPresenter>> printerEthernetSettPresenterNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<PrinterEthernetSettPresenter>> printerEthernetSettPresenterBaseFragmentMembersInjector;

  private MembersInjector<PrinterEthernetSetFragment> printerEthernetSetFragmentMembersInjector;

  private Provider<PrinterAioSetPresenter> printerAioSetPresenterProvider;

  private MembersInjector<NearFragment<PrinterAioSetPresenter>> printerAioSetPresenterNearFragmentMembersInjector;

  private MembersInjector<BaseFragment<PrinterAioSetPresenter>> printerAioSetPresenterBaseFragmentMembersInjector;

  /**
   * PrinterSunmiFragment is served by the chain built on PrinterAioSetPresenter, so it receives
   * that presenter type.
   */
  private MembersInjector<PrinterSunmiFragment> printerSunmiFragmentMembersInjector;

  /**
   * Reached only from Builder.build, which has already checked the required inputs.
   */
  private DaggerPrinterComponent(Builder builder) {
    // Java assertions run only when enabled, so the null checks in Builder are what guard
    // construction.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warnings come from the raw MembersInjector casts that re-type NearFragment
   * injectors as BaseFragment injectors.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory captures the builder, so the Builder and its ApplicationComponent stay
    // reachable as long as this component does.
    this.contextProvider =
        new Factory<Context>() {
          @Override
          public Context get() {
            Context provided = builder.applicationComponent.context();
            // A null from ApplicationComponent fails here, when a presenter is first requested
            // during inject, not when the component is built.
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

    this.printerDataRepositoryProvider =
        new Factory<PrinterDataRepository>() {
          @Override
          public PrinterDataRepository get() {
            PrinterDataRepository provided = builder.applicationComponent.printerDataRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The presenter gets a no-op members injector, so only constructor arguments reach it, in the
    // order repository, context, executors.
    this.printerBluetoothSetPresenterProvider =
        PrinterBluetoothSetPresenter_Factory.create(
            MembersInjectors.<PrinterBluetoothSetPresenter>noOp(),
            printerDataRepositoryProvider,
            contextProvider,
            executorTransformerProvider);

    // The no-op argument covers NearFragment's supertypes, so only the presenter provider supplies
    // injected values through this chain.
    this.printerBluetoothSetPresenterNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), printerBluetoothSetPresenterProvider);

    // The raw cast is needed because an injector typed for NearFragment<P> cannot be assigned to
    // one typed for BaseFragment<P> without it.
    this.printerBluetoothSetPresenterBaseFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(printerBluetoothSetPresenterNearFragmentMembersInjector);

    this.printerBluetoothFragmentMembersInjector = MembersInjectors.delegatingTo(printerBluetoothSetPresenterBaseFragmentMembersInjector);

    // Unlike the Bluetooth presenter, this presenter and the Ethernet and Aio ones also get a
    // PrinterIdModelMapper factory as a fifth argument.
    this.printerChoosePresenterProvider =
        PrinterChoosePresenter_Factory.create(
            MembersInjectors.<PrinterChoosePresenter>noOp(),
            printerDataRepositoryProvider,
            contextProvider,
            executorTransformerProvider,
            PrinterIdModelMapper_Factory.create());

    this.printerChoosePresenterNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), printerChoosePresenterProvider);

    this.printerChoosePresenterBaseFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(printerChoosePresenterNearFragmentMembersInjector);

    this.printerChooseFragmentMembersInjector = MembersInjectors.delegatingTo(printerChoosePresenterBaseFragmentMembersInjector);

    this.printerEthernetSettPresenterProvider =
        PrinterEthernetSettPresenter_Factory.create(
            MembersInjectors.<PrinterEthernetSettPresenter>noOp(),
            printerDataRepositoryProvider,
            contextProvider,
            executorTransformerProvider,
            PrinterIdModelMapper_Factory.create());

    this.printerEthernetSettPresenterNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), printerEthernetSettPresenterProvider);

    this.printerEthernetSettPresenterBaseFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(printerEthernetSettPresenterNearFragmentMembersInjector);

    this.printerEthernetSetFragmentMembersInjector = MembersInjectors.delegatingTo(printerEthernetSettPresenterBaseFragmentMembersInjector);

    this.printerAioSetPresenterProvider =
        PrinterAioSetPresenter_Factory.create(
            MembersInjectors.<PrinterAioSetPresenter>noOp(),
            printerDataRepositoryProvider,
            contextProvider,
            executorTransformerProvider,
            PrinterIdModelMapper_Factory.create());

    this.printerAioSetPresenterNearFragmentMembersInjector =
        NearFragment_MembersInjector.create(MembersInjectors.noOp(), printerAioSetPresenterProvider);

    this.printerAioSetPresenterBaseFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(printerAioSetPresenterNearFragmentMembersInjector);

    this.printerSunmiFragmentMembersInjector = MembersInjectors.delegatingTo(printerAioSetPresenterBaseFragmentMembersInjector);
  }

  /**
   * Each inject method sets members on the given fragment in place through its own chain and
   * returns nothing.
   */
  @Override
  public void inject(PrinterBluetoothFragment printerBluetoothFragment) {
    printerBluetoothFragmentMembersInjector.injectMembers(printerBluetoothFragment);
  }

  @Override
  public void inject(PrinterChooseFragment printerChooseFragment) {
    printerChooseFragmentMembersInjector.injectMembers(printerChooseFragment);
  }

  @Override
  public void inject(PrinterEthernetSetFragment printerEthernetSetFragment) {
    printerEthernetSetFragmentMembersInjector.injectMembers(printerEthernetSetFragment);
  }

  @Override
  public void inject(PrinterSunmiFragment printerSunmiFragment) {
    printerSunmiFragmentMembersInjector.injectMembers(printerSunmiFragment);
  }

  /**
   * Collects the inputs for DaggerPrinterComponent; an instance comes only from builder().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private MainModule mainModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in this order, so a missing activityModule is reported before a missing
     * applicationComponent; mainModule alone is optional and gets a new MainModule.
     */
    public PrinterComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerPrinterComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException, replaces any earlier value and
     * returns the same Builder for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      if (mainModule == null) {
        throw new NullPointerException("mainModule");
      }
      this.mainModule = mainModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
