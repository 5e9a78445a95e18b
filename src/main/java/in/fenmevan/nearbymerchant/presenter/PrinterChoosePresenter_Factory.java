/*
 * Dagger factory for PrinterChoosePresenter, following the same pattern as the Bluetooth presenter
 * factory with one extra provider for the mapper. Each get() call reads all four providers,
 * constructs a new presenter and runs the members injector on it, so every call returns a separate
 * instance.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper;

import javax.inject.Provider;

public final class PrinterChoosePresenter_Factory implements Factory<PrinterChoosePresenter> {
  private final MembersInjector<PrinterChoosePresenter> membersInjector;

  private final Provider<PrinterDataRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> executorProvider;

  private final Provider<PrinterIdModelMapper> mapperProvider;

  public PrinterChoosePresenter_Factory(
      MembersInjector<PrinterChoosePresenter> membersInjector,
      Provider<PrinterDataRepository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorProvider,
      Provider<PrinterIdModelMapper> mapperProvider) {
    // These checks are active only with assertions enabled; without them, null providers are
    // accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PrinterChoosePresenter get() {
    // Argument order must match the constructor: repository, context, executor transformer, then
    // mapper.
    PrinterChoosePresenter presenter =
        new PrinterChoosePresenter(
            repositoryProvider.get(),
            contextProvider.get(),
            executorProvider.get(),
            mapperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that just calls the constructor with the same arguments.
   */
  public static Factory<PrinterChoosePresenter> create(
      MembersInjector<PrinterChoosePresenter> membersInjector,
      Provider<PrinterDataRepository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorProvider,
      Provider<PrinterIdModelMapper> mapperProvider) {
    return new PrinterChoosePresenter_Factory(membersInjector, repositoryProvider, contextProvider, executorProvider, mapperProvider);
  }
}
