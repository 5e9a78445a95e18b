/*
 * Produces SystemMsgListPresenterImpl objects. get() takes values from the repository, context and
 * SpManager providers, builds the presenter with them in that order, and then runs the members
 * injector on it. The static create method wraps the four inputs in a new factory.
 */
package in.fenmevan.nearbymerchant.presenter.message;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;

import javax.inject.Provider;

public final class SystemMsgListPresenterImpl_Factory implements Factory<SystemMsgListPresenterImpl> {
  private final MembersInjector<SystemMsgListPresenterImpl> membersInjector;

  private final Provider<MessageDataRepository> messageDataRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SpManager> spManagerProvider;

  public SystemMsgListPresenterImpl_Factory(
      MembersInjector<SystemMsgListPresenterImpl> membersInjector,
      Provider<MessageDataRepository> messageDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider) {
    // Each null check runs only when Java assertions are enabled; otherwise a null provider fails
    // on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert messageDataRepositoryProvider != null;
    this.messageDataRepositoryProvider = messageDataRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public SystemMsgListPresenterImpl get() {
    // Arguments follow the constructor's order: repository, context, then SpManager.
    SystemMsgListPresenterImpl instance =
        new SystemMsgListPresenterImpl(
            messageDataRepositoryProvider.get(), contextProvider.get(), spManagerProvider.get());
    // Injected fields are filled only after construction, so the constructor cannot use them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SystemMsgListPresenterImpl> create(
      MembersInjector<SystemMsgListPresenterImpl> membersInjector,
      Provider<MessageDataRepository> messageDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider) {
    return new SystemMsgListPresenterImpl_Factory(
        membersInjector, messageDataRepositoryProvider, contextProvider, spManagerProvider);
  }
}
