/*
 * Dagger factory for MemberActHistoryPresenter: each get() creates a new presenter from the
 * repository, mapper and Context providers, in that constructor order, then runs the
 * MembersInjector on it before returning.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModelMapper;

import javax.inject.Provider;

public final class MemberActHistoryPresenter_Factory implements Factory<MemberActHistoryPresenter> {
	private final MembersInjector<MemberActHistoryPresenter> membersInjector;
	private final Provider<MemberManagerDataRepo> repoProvider;
	private final Provider<MemberActListHistoryModelMapper> mapperProvider;
	private final Provider<Context> contextProvider;

	public MemberActHistoryPresenter_Factory(MembersInjector<MemberActHistoryPresenter> membersInjector,
	                                         Provider<MemberManagerDataRepo> repoProvider,
	                                         Provider<MemberActListHistoryModelMapper> mapperProvider,
	                                         Provider<Context> contextProvider) {
		// Null checks happen only with assertions enabled; without them a null provider is stored
		// and fails on the first get().
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert repoProvider != null;
		this.repoProvider = repoProvider;
		assert mapperProvider != null;
		this.mapperProvider = mapperProvider;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public MemberActHistoryPresenter get() {
		// The argument order must follow the package-private constructor, which takes the
		// repository, then the mapper, then the Context; this class sits in the same package so it
		// can call it.
		MemberActHistoryPresenter presenter = new MemberActHistoryPresenter(
						repoProvider.get(), mapperProvider.get(), contextProvider.get());
		// Injection of members follows construction, so the presenter is complete only after this
		// call.
		membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<MemberActHistoryPresenter> create(
					MembersInjector<MemberActHistoryPresenter> membersInjector,
					Provider<MemberManagerDataRepo> repoProvider,
					Provider<MemberActListHistoryModelMapper> mapperProvider,
					Provider<Context> contextProvider) {
		return new MemberActHistoryPresenter_Factory(
						membersInjector, repoProvider, mapperProvider, contextProvider);
	}
}
