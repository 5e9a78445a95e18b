/*
 * Dagger factory that builds an InvoiceQrcodePresenter and then runs the members injector on it.
 * Each get call creates a new presenter, reading the context, executor transformer and repository
 * from their providers in the order the constructor takes them.
 */
package in.fenmevan.nearbymerchant.presenter.me;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class InvoiceQrcodePresenter_Factory implements Factory<InvoiceQrcodePresenter> {
  private final MembersInjector<InvoiceQrcodePresenter> membersInjector;
  private final Provider<Context> context;
  private final Provider<ExecutorTransformer> executorTransformer;
  private final Provider<UserDataRepository> userDataRepository;

  public InvoiceQrcodePresenter_Factory(
      MembersInjector<InvoiceQrcodePresenter> membersInjector,
      Provider<Context> context,
      Provider<ExecutorTransformer> executorTransformer,
      Provider<UserDataRepository> userDataRepository) {
    // Plain Java asserts, so these null checks only run when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert context != null;
    this.context = context;
    assert executorTransformer != null;
    this.executorTransformer = executorTransformer;
    assert userDataRepository != null;
    this.userDataRepository = userDataRepository;
  }

  @Override
  public InvoiceQrcodePresenter get() {
    InvoiceQrcodePresenter instance =
        new InvoiceQrcodePresenter(
            context.get(), executorTransformer.get(), userDataRepository.get());
    // Runs after construction, so injected members are applied to an already built presenter
    // before it is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that passes its arguments unchanged to the constructor.
   */
  public static Factory<InvoiceQrcodePresenter> create(
      MembersInjector<InvoiceQrcodePresenter> membersInjector,
      Provider<Context> context,
      Provider<ExecutorTransformer> executorTransformer,
      Provider<UserDataRepository> userDataRepository) {
    return new InvoiceQrcodePresenter_Factory(
        membersInjector, context, executorTransformer, userDataRepository);
  }
}
