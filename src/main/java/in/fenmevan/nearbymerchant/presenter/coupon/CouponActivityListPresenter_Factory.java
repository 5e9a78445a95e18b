/*
 * Builds CouponActivityListPresenter instances for Dagger. get reads one value from each of the
 * seven providers, passes them to the package-private constructor in parameter order, then runs
 * the members injector on the new instance before returning it. Each get call makes a fresh
 * presenter; nothing is cached here. The static create method is a shorthand for the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.coupon.CouponsModelMapper;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;

import javax.inject.Provider;

public final class CouponActivityListPresenter_Factory implements Factory<CouponActivityListPresenter> {
  /**
   * Runs after construction, so member injection always targets a fully built presenter.
   */
  private final MembersInjector<CouponActivityListPresenter> membersInjector;

  /**
   * There is one provider per constructor parameter, and each is read again on every get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CouponActivityDataRepo> dataRepoProvider;

  private final Provider<CouponsModelMapper> mapperProvider;

  private final Provider<FileDownLoader> fileDownLoaderProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<SpManager> spManagerProvider;

  private final Provider<ServiceExpireTipPresenter> expireTipPresenterProvider;

  public CouponActivityListPresenter_Factory(
      MembersInjector<CouponActivityListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> dataRepoProvider,
      Provider<CouponsModelMapper> mapperProvider,
      Provider<FileDownLoader> fileDownLoaderProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ServiceExpireTipPresenter> expireTipPresenterProvider) {
    // These checks act only when JVM assertions are enabled; otherwise a null argument surfaces
    // later as a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert fileDownLoaderProvider != null;
    this.fileDownLoaderProvider = fileDownLoaderProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
    assert expireTipPresenterProvider != null;
    this.expireTipPresenterProvider = expireTipPresenterProvider;
  }

  @Override
  public CouponActivityListPresenter get() {
    // Arguments follow the constructor's parameter order exactly; changing the constructor
    // signature means changing this call and the fields together.
    CouponActivityListPresenter instance =
        new CouponActivityListPresenter(
            contextProvider.get(),
            dataRepoProvider.get(),
            mapperProvider.get(),
            fileDownLoaderProvider.get(),
            transformerProvider.get(),
            spManagerProvider.get(),
            expireTipPresenterProvider.get());
    // Member injection happens before the instance is returned, so callers never see a presenter
    // without its injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns a new factory wrapping the given injector and providers, with the same null assertions
   * as the constructor.
   */
  public static Factory<CouponActivityListPresenter> create(
      MembersInjector<CouponActivityListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> dataRepoProvider,
      Provider<CouponsModelMapper> mapperProvider,
      Provider<FileDownLoader> fileDownLoaderProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ServiceExpireTipPresenter> expireTipPresenterProvider) {
    return new CouponActivityListPresenter_Factory(
        membersInjector,
        contextProvider,
        dataRepoProvider,
        mapperProvider,
        fileDownLoaderProvider,
        transformerProvider,
        spManagerProvider,
        expireTipPresenterProvider);
  }
}
