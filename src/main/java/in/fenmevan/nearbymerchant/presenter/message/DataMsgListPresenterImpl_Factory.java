/*
 * Produces DataMsgListPresenterImpl objects. get() reads the repository, context and SpManager
 * providers, passes their values to the constructor in that order, and then applies the members
 * injector. The static create method wraps the four inputs in a new factory.
 */
package in.fenmevan.nearbymerchant.presenter.message;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;

import javax.inject.Provider;

public final class DataMsgListPresenterImpl_Factory implements Factory<DataMsgListPresenterImpl> {
  private final MembersInjector<DataMsgListPresenterImpl> membersInjector;

  private final Provider<MessageDataRepository> messageDataRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SpManager> spManagerProvider;

  public DataMsgListPresenterImpl_Factory(
      MembersInjector<DataMsgListPresenterImpl> membersInjector,
      Provider<MessageDataRepository> messageDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider) {
    // These null checks take effect only when Java assertions are enabled; otherwise a null
    // provider fails later, in get().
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
  public DataMsgListPresenterImpl get() {
    // Argument order must match the constructor: repository, context, then SpManager.
    DataMsgListPresenterImpl instance =
        new DataMsgListPresenterImpl(
            messageDataRepositoryProvider.get(), contextProvider.get(), spManagerProvider.get());
    // Member injection runs after the constructor, so work done in the constructor cannot see
    // injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DataMsgListPresenterImpl> create(
      MembersInjector<DataMsgListPresenterImpl> membersInjector,
      Provider<MessageDataRepository> messageDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider) {
    return new DataMsgListPresenterImpl_Factory(
        membersInjector, messageDataRepositoryProvider, contextProvider, spManagerProvider);
  }
}
