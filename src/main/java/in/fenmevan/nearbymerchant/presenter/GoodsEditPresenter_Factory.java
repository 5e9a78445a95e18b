/*
 * Creates GoodsEditPresenter objects for Dagger. get() resolves the ManageRepository and Context
 * providers anew on each call, constructs the presenter with them, and runs the members injector
 * on the result before handing it back. create is a static shortcut for the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

import javax.inject.Provider;

/**
 * A Factory <code>Factory</code> implementation for
 * {@link in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter}s.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoodsEditPresenter_Factory implements Factory<GoodsEditPresenter> {
    private final MembersInjector<GoodsEditPresenter> membersInjector;

    private final Provider<ManageRepository> repositoryProvider;

    private final Provider<Context> contextProvider;

    public GoodsEditPresenter_Factory(
        MembersInjector<GoodsEditPresenter> membersInjector,
        Provider<ManageRepository> repositoryProvider,
        Provider<Context> contextProvider) {
        // The null checks are Java assert statements, active only with assertions enabled; without
        // them a null provider is kept and surfaces as a NullPointerException inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public GoodsEditPresenter get() {
        GoodsEditPresenter presenter = new GoodsEditPresenter(
                repositoryProvider.get(),
                contextProvider.get());
        // Injection of fields and methods has to follow construction, since the injector writes
        // into an existing instance.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<GoodsEditPresenter> create(
            MembersInjector<GoodsEditPresenter> membersInjector,
            Provider<ManageRepository> repositoryProvider,
            Provider<Context> contextProvider) {
        return new GoodsEditPresenter_Factory(membersInjector, repositoryProvider, contextProvider);
    }
}
