/*
 * Supplies MemberCardPresenter to Dagger. It holds one provider for each constructor argument plus
 * a members injector. Each get() draws a value from all six providers in constructor order, builds
 * the presenter, and only then runs member injection, so injected members are filled after the
 * constructor arguments. Whether a call returns shared or new dependency instances depends on each
 * provider's own binding. The null checks are plain asserts and only take effect when assertions
 * are enabled at runtime.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardModelMapper;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;

import javax.inject.Provider;

public final class MemberCardPresenter_Factory implements Factory<MemberCardPresenter> {
    /**
     * Applies member injection to each presenter after construction.
     */
    private final MembersInjector<MemberCardPresenter>
            memberCardPresenterMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<MemberManagerDataRepo> memberRepoProvider;
    private final Provider<MemberCardModelMapper> modelMapperProvider;
    private final Provider<DownloadPromotionPresenter> downloadPresenterProvider;
    private final Provider<SpManager> spManagerProvider;
    private final Provider<ExecutorTransformer> transformerProvider;

    /**
     * Keeps each provider without calling it; values are drawn only when get() runs.
     */
    public MemberCardPresenter_Factory(
            MembersInjector<MemberCardPresenter> memberCardPresenterMembersInjector,
            Provider<Context> contextProvider,
            Provider<MemberManagerDataRepo> memberRepoProvider,
            Provider<MemberCardModelMapper> modelMapperProvider,
            Provider<DownloadPromotionPresenter> downloadPresenterProvider,
            Provider<SpManager> spManagerProvider,
            Provider<ExecutorTransformer> transformerProvider) {
        assert memberCardPresenterMembersInjector != null;
        this.memberCardPresenterMembersInjector = memberCardPresenterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert memberRepoProvider != null;
        this.memberRepoProvider = memberRepoProvider;
        assert modelMapperProvider != null;
        this.modelMapperProvider = modelMapperProvider;
        assert downloadPresenterProvider != null;
        this.downloadPresenterProvider = downloadPresenterProvider;
        assert spManagerProvider != null;
        this.spManagerProvider = spManagerProvider;
        assert transformerProvider != null;
        this.transformerProvider = transformerProvider;
    }

    /**
     * Calls every provider again on each get(), so each call yields a new presenter.
     */
    @Override
    public MemberCardPresenter get() {
        MemberCardPresenter instance =
                new MemberCardPresenter(
                        contextProvider.get(),
                        memberRepoProvider.get(),
                        modelMapperProvider.get(),
                        downloadPresenterProvider.get(),
                        spManagerProvider.get(),
                        transformerProvider.get());
        memberCardPresenterMembersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps the same seven arguments in a new factory with no extra
     * checks.
     */
    public static Factory<MemberCardPresenter> create(
            MembersInjector<MemberCardPresenter> memberCardPresenterMembersInjector,
            Provider<Context> contextProvider,
            Provider<MemberManagerDataRepo> memberRepoProvider,
            Provider<MemberCardModelMapper> modelMapperProvider,
            Provider<DownloadPromotionPresenter> downloadPresenterProvider,
            Provider<SpManager> spManagerProvider,
            Provider<ExecutorTransformer> transformerProvider) {
        return new MemberCardPresenter_Factory(
                memberCardPresenterMembersInjector,
                contextProvider,
                memberRepoProvider,
                modelMapperProvider,
                downloadPresenterProvider,
                spManagerProvider,
                transformerProvider);
    }
}
