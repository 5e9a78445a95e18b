/*
 * Loads the merchant's service modules and handles clicks on them. A refresh fetches the service
 * list from the user repository, maps its modules into groups and hands them to the view,
 * rendering on the first load and refreshing in place afterwards. A click records a statistic,
 * adds the recommendation id to the tip cache when the service has a recommend view, and starts
 * the activity built from the service's scheme.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;
import in.fenmevan.nearbymerchant.view.ServiceView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class HomeServicePresenter extends BaseListPresenter<ServiceView, List<ServiceGroupModel>> {

    private ServiceView serviceView;
    private Interaction navInteraction;

    private Context appContext;
    private UserDataRepository userRepository;
    private ServiceGroupModelMapper groupMapper;
    private MchtServiceTipCache tipCache;

    /**
     * Local copy of the last loaded groups; its size drives both provideListDataSize and the
     * choice between a first render and a refresh.
     */
    private List<ServiceGroupModel> serviceGroups = new ArrayList<>();

    @Inject
    public HomeServicePresenter(Context appContext,
                                UserDataRepository userRepository,
                                ServiceGroupModelMapper groupMapper,
                                MchtServiceTipCache tipCache,
                                ExecutorTransformer executorTransformer) {
        super(appContext);

        this.appContext = appContext;
        this.userRepository = userRepository;
        this.groupMapper = groupMapper;
        this.tipCache = tipCache;
    }

    @Override
    public void setView(ServiceView serviceView) {
        this.serviceView = serviceView;
    }

    @Override
    public void setInteraction(Interaction navInteraction) {
        this.navInteraction = navInteraction;
    }

    @Override
    public void create() {
        super.create();

        NearStatistic.onSdkEventWithAccountRole(appContext, "MORE_PAGE");
    }

    /**
     * Requires setView first; it shows the refresh indicator before calling the inherited
     * refresh().
     */
    public void initData(Bundle _data) {
        serviceView.startRefresh();
        refresh();
    }

    /**
     * Requires setInteraction first, since the last step navigates through it. The statistic key
     * is the service id plus a suffix, e.g. an id of pay gives pay_MODULE_COUNT.
     */
    public void clickService(MchtServiceModel mchtServiceModel) {
        NearStatistic.onSdkEventWithAccountRole(appContext, mchtServiceModel.getId() + "_MODULE_COUNT");

        if (mchtServiceModel.isHasRecommendView()) {
            tipCache.addTipIp(mchtServiceModel.getRecommendId());
        }

        String schemeId = mchtServiceModel.getId();
        String scheme = mchtServiceModel.getClickUrl();
        String serviceCode = mchtServiceModel.getName();
        Intent nativeIntent = AppScheme.genIntentBySchemeAndCode(appContext, scheme, schemeId, serviceCode);
        navInteraction.startNearActivity(nativeIntent);
    }

    @Override
    public ServiceView onGetLogicView() {
        return serviceView;
    }

    /**
     * An empty list means nothing has been shown yet, so the groups are rendered; otherwise the
     * old groups are replaced and the view refreshes. If a first load returns no groups, the list
     * stays empty and the next load renders again.
     */
    @Override
    public void onRefreshLoad(List<ServiceGroupModel> serviceGroupModels) {
        if (serviceGroups.size() == 0) {
            serviceGroups.addAll(serviceGroupModels);
            serviceView.renderServices(serviceGroups);
        } else {
            serviceGroups.clear();
            serviceGroups.addAll(serviceGroupModels);
            serviceView.refreshServices(serviceGroups);
        }
    }

    @Override
    public void onLoadMore(List<ServiceGroupModel> serviceGroupModels) { }

    /**
     * The whole service list arrives in one response and is mapped to groups in one step, so page
     * and rows do not change the request.
     */
    @Override
    public Observable<List<ServiceGroupModel>> generateRequestObservable(int page, int rows) {
        return userRepository.getMchtService().map(mchtServiceListEntity -> {
            return groupMapper.map(mchtServiceListEntity.getModules());
        });
    }

    @Override
    public int provideListDataSize() {
        return serviceGroups.size();
    }
}
