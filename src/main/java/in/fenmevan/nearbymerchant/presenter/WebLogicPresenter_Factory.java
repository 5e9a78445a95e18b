/*
 * Creates WebLogicPresenter instances for dependency injection. Each get call asks the context,
 * hybrid data repository, executor transformer and file downloader providers for a value and
 * passes them to the constructor in that order. It then applies the members injector to the new
 * object. Nothing is cached here, so each get returns a new presenter holding whatever downloader
 * the provider supplies.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.hybrid.HybridUpdateDataRepo;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebLogicPresenter_Factory implements Factory<WebLogicPresenter> {
  private final MembersInjector<WebLogicPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<HybridUpdateDataRepo> hybridUpdateDataRepoProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<FileDownLoader> fileDownLoaderProvider;

  public WebLogicPresenter_Factory(
      MembersInjector<WebLogicPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<HybridUpdateDataRepo> hybridUpdateDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<FileDownLoader> fileDownLoaderProvider) {
    // Assertions run only when the JVM's assertion flag is set. Without it, a null argument is
    // kept and surfaces as a failure on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert hybridUpdateDataRepoProvider != null;
    this.hybridUpdateDataRepoProvider = hybridUpdateDataRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert fileDownLoaderProvider != null;
    this.fileDownLoaderProvider = fileDownLoaderProvider;
  }

  @Override
  public WebLogicPresenter get() {
    WebLogicPresenter presenter =
        new WebLogicPresenter(
            contextProvider.get(),
            hybridUpdateDataRepoProvider.get(),
            executorTransformerProvider.get(),
            fileDownLoaderProvider.get());
    // Field injection happens after the constructor returns, so anything the constructor does
    // cannot rely on injected members.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that forwards to the constructor and returns the result typed as the
   * Factory interface.
   */
  public static Factory<WebLogicPresenter> create(
      MembersInjector<WebLogicPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<HybridUpdateDataRepo> hybridUpdateDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<FileDownLoader> fileDownLoaderProvider) {
    return new WebLogicPresenter_Factory(
        membersInjector,
        contextProvider,
        hybridUpdateDataRepoProvider,
        executorTransformerProvider,
        fileDownLoaderProvider);
  }
}
