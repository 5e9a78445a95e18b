/*
 * Dagger factory that builds a ContactUsPresenter. get() pulls the context, transformer and
 * repository from their providers in constructor order, calls the constructor, then runs the
 * members injector on the new object. Each get() call creates a new presenter and asks every
 * provider again.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class ContactUsPresenter_Factory implements Factory<ContactUsPresenter> {
  private final MembersInjector<ContactUsPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<UserDataRepository> repositoryProvider;

  public ContactUsPresenter_Factory(
      MembersInjector<ContactUsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<UserDataRepository> repositoryProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContactUsPresenter get() {
    ContactUsPresenter instance =
        new ContactUsPresenter(
            contextProvider.get(), transformerProvider.get(), repositoryProvider.get());
    // Member injection must follow construction because it fills fields on the instance already
    // built.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point, equal to calling the constructor with the same four arguments.
   */
  public static Factory<ContactUsPresenter> create(
      MembersInjector<ContactUsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<UserDataRepository> repositoryProvider) {
    return new ContactUsPresenter_Factory(
        membersInjector, contextProvider, transformerProvider, repositoryProvider);
  }
}
