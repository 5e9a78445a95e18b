/*
 * Dagger factory for GoodsManagePresenter: every get() call builds a new presenter from the
 * repository and context the two providers return at that moment. It then passes the presenter to
 * the members injector so any remaining injection targets are filled before the caller sees it.
 * The static create method wraps the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

import javax.inject.Provider;

/**
 * A Factory <code>Factory</code> implementation for
 * {@link in.fenmevan.nearbymerchant.presenter.GoodsManagePresenter}s.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoodsManagePresenter_Factory implements Factory<GoodsManagePresenter> {
    private final MembersInjector<GoodsManagePresenter> membersInjector;

    private final Provider<ManageRepository> repositoryProvider;

    private final Provider<Context> contextProvider;

    public GoodsManagePresenter_Factory(
        MembersInjector<GoodsManagePresenter> membersInjector,
        Provider<ManageRepository> repositoryProvider,
        Provider<Context> contextProvider) {
        // assert statements are skipped unless assertions are enabled at runtime; otherwise a null
        // argument is stored and only breaks when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public GoodsManagePresenter get() {
        GoodsManagePresenter presenter = new GoodsManagePresenter(
                repositoryProvider.get(),
                contextProvider.get());
        // Runs after the constructor, because member injection needs the finished instance.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<GoodsManagePresenter> create(
            MembersInjector<GoodsManagePresenter> membersInjector,
            Provider<ManageRepository> repositoryProvider,
            Provider<Context> contextProvider) {
        return new GoodsManagePresenter_Factory(membersInjector, repositoryProvider, contextProvider);
    }
}
