/*
 * Supplies GoodsChoosePresenter objects through Dagger's Factory interface. Each get() asks the
 * stored providers for a ManageRepository and a Context and hands them to the presenter's
 * constructor. It then lets the members injector fill the new instance's injectable fields and
 * methods before returning it.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

import javax.inject.Provider;

/**
 * A Factory <code>Factory</code> implementation for
 * {@link in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter}s.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoodsChoosePresenter_Factory implements Factory<GoodsChoosePresenter> {
    private final MembersInjector<GoodsChoosePresenter> membersInjector;

    private final Provider<ManageRepository> repositoryProvider;

    private final Provider<Context> contextProvider;

    public GoodsChoosePresenter_Factory(
        MembersInjector<GoodsChoosePresenter> membersInjector,
        Provider<ManageRepository> repositoryProvider,
        Provider<Context> contextProvider) {
        // These asserts only fire when the JVM runs with assertions enabled; otherwise a null
        // provider is accepted here and only fails once get() dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public GoodsChoosePresenter get() {
        GoodsChoosePresenter presenter = new GoodsChoosePresenter(
                repositoryProvider.get(),
                contextProvider.get());
        // Members injection comes after construction because it needs an existing instance to
        // write into.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<GoodsChoosePresenter> create(
            MembersInjector<GoodsChoosePresenter> membersInjector,
            Provider<ManageRepository> repositoryProvider,
            Provider<Context> contextProvider) {
        return new GoodsChoosePresenter_Factory(membersInjector, repositoryProvider, contextProvider);
    }
}
