/*
 * Provides HeadBanksPresenter instances to Dagger. get() takes a UserDataRepository and a Context
 * from the two providers, constructs the presenter with them, and lets the members injector
 * complete the remaining injection before returning. Each call yields a separate instance, and
 * create is a static alias for the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * A Factory <code>Factory</code> implementation for
 * {@link in.fenmevan.nearbymerchant.presenter.HeadBanksPresenter}s.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeadBanksPresenter_Factory implements Factory<HeadBanksPresenter> {
    private final MembersInjector<HeadBanksPresenter> membersInjector;

    private final Provider<UserDataRepository> repositoryProvider;

    private final Provider<Context> contextProvider;

    public HeadBanksPresenter_Factory(
        MembersInjector<HeadBanksPresenter> membersInjector,
        Provider<UserDataRepository> repositoryProvider,
        Provider<Context> contextProvider) {
        // These checks depend on assertions being enabled; with them off, a null provider is
        // stored silently and only throws when get() uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public HeadBanksPresenter get() {
        HeadBanksPresenter presenter = new HeadBanksPresenter(
                repositoryProvider.get(),
                contextProvider.get());
        // Must follow construction, since the injector works on an already built presenter.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<HeadBanksPresenter> create(
            MembersInjector<HeadBanksPresenter> membersInjector,
            Provider<UserDataRepository> repositoryProvider,
            Provider<Context> contextProvider) {
        return new HeadBanksPresenter_Factory(membersInjector, repositoryProvider, contextProvider);
    }
}
