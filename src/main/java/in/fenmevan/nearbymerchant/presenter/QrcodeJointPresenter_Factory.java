/*
 * Builds QrcodeJointPresenter objects for dagger by holding three providers. Each get() call pulls
 * a fresh Context and ExecutorTransformer from its providers and passes them to the constructor.
 * It then runs the members injector on the new object before handing it out. The static create
 * method is how the providers are wired in.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrcodeJointPresenter_Factory implements Factory<QrcodeJointPresenter> {
  private final MembersInjector<QrcodeJointPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public QrcodeJointPresenter_Factory(
      MembersInjector<QrcodeJointPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public QrcodeJointPresenter get() {
    QrcodeJointPresenter instance =
        new QrcodeJointPresenter(contextProvider.get(), executorTransformerProvider.get());
    // Member injection runs after construction, so injected fields and methods are not yet set
    // while the constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QrcodeJointPresenter> create(
      MembersInjector<QrcodeJointPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new QrcodeJointPresenter_Factory(
        membersInjector, contextProvider, executorTransformerProvider);
  }
}
