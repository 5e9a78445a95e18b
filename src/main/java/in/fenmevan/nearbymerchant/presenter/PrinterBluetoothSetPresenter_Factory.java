/*
 * Dagger factory that builds PrinterBluetoothSetPresenter. get() asks each provider for a value
 * and passes the repository, context and executor transformer to the injected constructor. It then
 * lets the members injector fill any injected members before returning the presenter. The static
 * create method only wraps the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;

import javax.inject.Provider;

public final class PrinterBluetoothSetPresenter_Factory implements Factory<PrinterBluetoothSetPresenter> {
  private final MembersInjector<PrinterBluetoothSetPresenter> membersInjector;

  private final Provider<PrinterDataRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public PrinterBluetoothSetPresenter_Factory(
      MembersInjector<PrinterBluetoothSetPresenter> membersInjector,
      Provider<PrinterDataRepository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public PrinterBluetoothSetPresenter get() {
    PrinterBluetoothSetPresenter presenter =
        new PrinterBluetoothSetPresenter(
            repositoryProvider.get(),
            contextProvider.get(),
            executorTransformerProvider.get());
    // Member injection runs after construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PrinterBluetoothSetPresenter> create(
      MembersInjector<PrinterBluetoothSetPresenter> membersInjector,
      Provider<PrinterDataRepository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new PrinterBluetoothSetPresenter_Factory(membersInjector, repositoryProvider, contextProvider, executorTransformerProvider);
  }
}
