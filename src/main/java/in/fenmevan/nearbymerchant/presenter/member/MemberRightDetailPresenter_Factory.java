/*
 * Builds MemberRightDetailPresenter instances for Dagger. Each get() pulls one value from every
 * provider, calls the package-private constructor, then runs member injection on the new object.
 * The providers are stored once at construction and reused, so every get() returns a new presenter
 * built from whatever the providers supply at that moment.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;

import javax.inject.Provider;

public final class MemberRightDetailPresenter_Factory implements Factory<MemberRightDetailPresenter> {
  private final MembersInjector<MemberRightDetailPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<MemberManagerDataRepo> repoProvider;

  private final Provider<MemberModelMapper> mapperProvider;

  private final Provider<DownloadPromotionPresenter> promotionPresenterProvider;

  public MemberRightDetailPresenter_Factory(
      MembersInjector<MemberRightDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<MemberModelMapper> mapperProvider,
      Provider<DownloadPromotionPresenter> promotionPresenterProvider) {
    // These asserts run only when assertions are enabled in the runtime; otherwise a null provider
    // is stored as is and get() throws when it calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert promotionPresenterProvider != null;
    this.promotionPresenterProvider = promotionPresenterProvider;
  }

  @Override
  public MemberRightDetailPresenter get() {
    // Provider values are passed in the constructor's parameter order: context, transformer,
    // repository, mapper, promotion presenter.
    MemberRightDetailPresenter instance =
        new MemberRightDetailPresenter(
            contextProvider.get(),
            transformerProvider.get(),
            repoProvider.get(),
            mapperProvider.get(),
            promotionPresenterProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that forwards all six arguments to the constructor and adds no checks of
   * its own.
   */
  public static Factory<MemberRightDetailPresenter> create(
      MembersInjector<MemberRightDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<MemberModelMapper> mapperProvider,
      Provider<DownloadPromotionPresenter> promotionPresenterProvider) {
    return new MemberRightDetailPresenter_Factory(
        membersInjector,
        contextProvider,
        transformerProvider,
        repoProvider,
        mapperProvider,
        promotionPresenterProvider);
  }
}
