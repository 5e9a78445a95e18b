/*
 * Dagger factory for MemberCardCreateGuidePresenter: get() builds a new presenter from the
 * Context, repository and ExecutorTransformer providers each time, then passes it to the
 * MembersInjector before returning it. The static create method is a shorthand for the
 * constructor.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

public final class MemberCardCreateGuidePresenter_Factory implements Factory<MemberCardCreateGuidePresenter> {
	private final MembersInjector<MemberCardCreateGuidePresenter> membersInjector;
	private final Provider<Context> contextProvider;
	private final Provider<MemberManagerDataRepo> repoProvider;
	private final Provider<ExecutorTransformer> executorTransformerProvider;

	public MemberCardCreateGuidePresenter_Factory(MembersInjector<MemberCardCreateGuidePresenter> membersInjector,
	                                              Provider<Context> contextProvider,
	                                              Provider<MemberManagerDataRepo> repoProvider,
	                                              Provider<ExecutorTransformer> executorTransformerProvider) {
		// Each assert guards a provider only when assertions are enabled at run time.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert repoProvider != null;
		this.repoProvider = repoProvider;
		assert executorTransformerProvider != null;
		this.executorTransformerProvider = executorTransformerProvider;
	}

	@Override
	public MemberCardCreateGuidePresenter get() {
		// Calling the package-private constructor works because this factory lives in the same
		// package; arguments follow its Context, repository, transformer order.
		MemberCardCreateGuidePresenter presenter = new MemberCardCreateGuidePresenter(
						contextProvider.get(),
						repoProvider.get(),
						executorTransformerProvider.get());
		// Members are injected after construction, so anything they supply is not available in the
		// constructor.
		membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<MemberCardCreateGuidePresenter> create(
					MembersInjector<MemberCardCreateGuidePresenter> membersInjector,
					Provider<Context> contextProvider,
					Provider<MemberManagerDataRepo> repoProvider,
					Provider<ExecutorTransformer> executorTransformerProvider) {
		return new MemberCardCreateGuidePresenter_Factory(
						membersInjector, contextProvider, repoProvider, executorTransformerProvider);
	}
}
