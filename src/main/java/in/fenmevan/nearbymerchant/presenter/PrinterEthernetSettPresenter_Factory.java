/*
 * Builds PrinterEthernetSettPresenter for Dagger. Each get call pulls a repository, context,
 * transformer and mapper from the providers and passes them to the injected constructor. It then
 * runs the members injector on the new instance. The static create method only wraps the
 * constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper;

import javax.inject.Provider;

public final class PrinterEthernetSettPresenter_Factory implements Factory<PrinterEthernetSettPresenter> {
  private final MembersInjector<PrinterEthernetSettPresenter> membersInjector;
  private final Provider<PrinterDataRepository> repositoryProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ExecutorTransformer> transformerProvider;
  private final Provider<PrinterIdModelMapper> mapperProvider;

  public PrinterEthernetSettPresenter_Factory(
      MembersInjector<PrinterEthernetSettPresenter> membersInjector,
      Provider<PrinterDataRepository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<PrinterIdModelMapper> mapperProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces later, when get calls it.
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
  public PrinterEthernetSettPresenter get() {  
    PrinterEthernetSettPresenter instance =
        new PrinterEthernetSettPresenter(
            repositoryProvider.get(), contextProvider.get(), transformerProvider.get(), mapperProvider.get());
    // Member injection runs only after the constructor returns, so injected members are not yet
    // set while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PrinterEthernetSettPresenter> create(
      MembersInjector<PrinterEthernetSettPresenter> membersInjector,
      Provider<PrinterDataRepository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<PrinterIdModelMapper> mapperProvider) {  
    return new PrinterEthernetSettPresenter_Factory(
        membersInjector, repositoryProvider, contextProvider, transformerProvider, mapperProvider);
  }
}
