/*
 * Builds ShopNameChangeApplyPresenter instances for Dagger: each get() call takes a fresh Context,
 * UserDataRepository and ExecutorTransformer from the stored providers and passes them to the
 * constructor. It then lets the MembersInjector fill the presenter's injectable members before
 * returning it. The static create method is only a shorthand for the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.me;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class ShopNameChangeApplyPresenter_Factory implements Factory<ShopNameChangeApplyPresenter> {
	private final MembersInjector<ShopNameChangeApplyPresenter> membersInjector;
	private final Provider<Context> contextProvider;
	private final Provider<UserDataRepository> userDataRepositoryProvider;
	private final Provider<ExecutorTransformer> executorTransformerProvider;

	public ShopNameChangeApplyPresenter_Factory(MembersInjector<ShopNameChangeApplyPresenter> membersInjector,
	                                            Provider<Context> contextProvider, Provider<UserDataRepository> userDataRepositoryProvider,
	                                            Provider<ExecutorTransformer> executorTransformerProvider) {
		// These asserts reject null providers only when the JVM runs with assertions enabled;
		// otherwise a null is stored and fails later inside get().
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
	public ShopNameChangeApplyPresenter get() {
		ShopNameChangeApplyPresenter presenter = new ShopNameChangeApplyPresenter(
						contextProvider.get(),
						userDataRepositoryProvider.get(),
						executorTransformerProvider.get());
		// Member injection runs after construction, so fields it sets are not yet available inside
		// the constructor.
		membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<ShopNameChangeApplyPresenter> create(
					MembersInjector<ShopNameChangeApplyPresenter> membersInjector,
					Provider<Context> contextProvider,
					Provider<UserDataRepository> userDataRepositoryProvider,
					Provider<ExecutorTransformer> executorTransformerProvider) {
		return new ShopNameChangeApplyPresenter_Factory(
						membersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);
	}
}
