/*
 * Builds VoiceBroadcastPresentation instances for dependency injection. The constructor stores one
 * provider for each constructor argument, plus a members injector. Each get call pulls fresh
 * values from the three providers, constructs the presentation, then runs member injection on it
 * before returning it. The static create method only wraps the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class VoiceBroadcastPresentation_Factory implements Factory<VoiceBroadcastPresentation> {
  private final MembersInjector<VoiceBroadcastPresentation> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public VoiceBroadcastPresentation_Factory(
      MembersInjector<VoiceBroadcastPresentation> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public VoiceBroadcastPresentation get() {
    VoiceBroadcastPresentation presentation =
        new VoiceBroadcastPresentation(
            contextProvider.get(),
            userDataRepositoryProvider.get(),
            executorTransformerProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor executes.
    membersInjector.injectMembers(presentation);
    return presentation;
  }

  public static Factory<VoiceBroadcastPresentation> create(
      MembersInjector<VoiceBroadcastPresentation> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new VoiceBroadcastPresentation_Factory(
        membersInjector,
        contextProvider,
        userDataRepositoryProvider,
        executorTransformerProvider);
  }
}
