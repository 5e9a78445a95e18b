/*
 * Dagger factory for DownloadPromotionPresenter. get() takes the context, transformer and file
 * downloader from their providers in constructor order, builds the presenter, then runs the
 * members injector on it. A new presenter is built on every call and each provider is asked again,
 * so whether the downloader is shared depends on its provider.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadPromotionPresenter_Factory implements Factory<DownloadPromotionPresenter> {
  private final MembersInjector<DownloadPromotionPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<FileDownLoader> fileDownLoaderProvider;

  public DownloadPromotionPresenter_Factory(
      MembersInjector<DownloadPromotionPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<FileDownLoader> fileDownLoaderProvider) {
    // The null checks are asserts, so they run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert fileDownLoaderProvider != null;
    this.fileDownLoaderProvider = fileDownLoaderProvider;
  }

  @Override
  public DownloadPromotionPresenter get() {
    DownloadPromotionPresenter instance =
        new DownloadPromotionPresenter(
            contextProvider.get(), transformerProvider.get(), fileDownLoaderProvider.get());
    // Injection happens after construction because it works on the instance already built.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut for the constructor, taking the same arguments in the same order.
   */
  public static Factory<DownloadPromotionPresenter> create(
      MembersInjector<DownloadPromotionPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<FileDownLoader> fileDownLoaderProvider) {
    return new DownloadPromotionPresenter_Factory(
        membersInjector, contextProvider, transformerProvider, fileDownLoaderProvider);
  }
}
