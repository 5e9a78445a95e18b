/*
 * Builds LanguageSetPresenter instances for Dagger. get() passes the SpManager and Context from
 * their providers to the constructor, in that order, and then applies member injection; create()
 * forwards to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageSetPresenter_Factory implements Factory<LanguageSetPresenter> {
  private final MembersInjector<LanguageSetPresenter> membersInjector;

  private final Provider<SpManager> spManagerProvider;

  private final Provider<Context> contextProvider;

  public LanguageSetPresenter_Factory(
      MembersInjector<LanguageSetPresenter> membersInjector,
      Provider<SpManager> spManagerProvider,
      Provider<Context> contextProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageSetPresenter get() {
    LanguageSetPresenter instance =
        new LanguageSetPresenter(spManagerProvider.get(), contextProvider.get());
    // Runs on the constructed object, so injected members arrive only after the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LanguageSetPresenter> create(
      MembersInjector<LanguageSetPresenter> membersInjector,
      Provider<SpManager> spManagerProvider,
      Provider<Context> contextProvider) {
    return new LanguageSetPresenter_Factory(membersInjector, spManagerProvider, contextProvider);
  }
}
