/*
 * Builds PrinterAioSetPresenter instances for dependency injection. It keeps one Provider for each
 * of the four constructor arguments. On every get() it pulls fresh values in constructor order
 * (repository, context, transformer, mapper), constructs a new presenter, and runs the members
 * injector on it before returning. Nothing is cached, so each call returns a separate presenter,
 * with its own click count and shared-preferences manager.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper;

import javax.inject.Provider;

public final class PrinterAioSetPresenter_Factory implements Factory<PrinterAioSetPresenter> {
  private final MembersInjector<PrinterAioSetPresenter> membersInjector;
  private final Provider<PrinterDataRepository> repositoryProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ExecutorTransformer> transformerProvider;
  private final Provider<PrinterIdModelMapper> mapperProvider;
  public PrinterAioSetPresenter_Factory(
      MembersInjector<PrinterAioSetPresenter> membersInjector,
      Provider<PrinterDataRepository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<PrinterIdModelMapper> mapperProvider) {  
    // These null checks only run when the JVM has assertions enabled. Otherwise a null provider is
    // accepted and fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PrinterAioSetPresenter get() {  
    // The arguments must follow the constructor's parameter order. The repository comes first and
    // the context second, which differs from the other presenter factories in this package.
    PrinterAioSetPresenter instance = new PrinterAioSetPresenter(repositoryProvider.get(), contextProvider.get(), transformerProvider.get(), mapperProvider.get());
    // Members are injected after construction, so the base presenter's injected fields are set
    // before the caller receives the instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PrinterAioSetPresenter> create(
      MembersInjector<PrinterAioSetPresenter> membersInjector,
      Provider<PrinterDataRepository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<PrinterIdModelMapper> mapperProvider) {  
    // Equivalent to the constructor; it takes the same four providers plus the members injector in
    // the same order.
    return new PrinterAioSetPresenter_Factory(membersInjector, repositoryProvider, contextProvider, transformerProvider, mapperProvider);
  }
}
