/*
 * Loads a list of protocol entries from the user repository, shows them in a NearProtocolView, and
 * opens a chosen entry's link in a web screen. getProtocol shows a loading state, runs the request
 * through the injected transformer, and stores the list in protocolList. clickItem later resolves
 * row positions against that same list. setView must come before getProtocol, because loading,
 * errors and results all go to the view.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.NearProtocolListEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.NearProtocolView;

import java.util.List;

import javax.inject.Inject;

public class NearProtocolPresenter extends BasePresenter {
    private Context context;
    private ExecutorTransformer transformer;
    private NearProtocolView view;
    private UserDataRepository userRepository;
    private List<NearProtocolListEntity.ProtocolBean> protocolList;

    @Inject
    NearProtocolPresenter(Context context, ExecutorTransformer transformer, UserDataRepository userRepository) {
        this.context = context;
        this.transformer = transformer;
        this.userRepository = userRepository;
    }

    public void setView(NearProtocolView view) {
        this.view = view;
    }

    public void getProtocol() {
        view.showLoading();
        addSubscription(userRepository.getProtocol()
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        handleProtocol((NearProtocolListEntity) o);
                    }

                    public void handleProtocol(NearProtocolListEntity entity) {
                        super.onNext(entity);
                        // A null entity or a null list leaves protocolList unchanged and shows
                        // nothing new.
                        if (entity == null || entity.getProtocol() == null) {
                            return;
                        }
                        // Kept so that clickItem maps a position to the same list the view was
                        // given.
                        protocolList = entity.getProtocol();
                        view.showProtocol(protocolList);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError(e.getMessage());
                    }
                }));
    }

    public void clickItem(int position) {
        // A click before the list has arrived, or at a position past its end, does nothing.
        if (protocolList == null || protocolList.size() <= position) {
            return;
        }
        interaction.startNearActivity(WebActivity.getIntent(context, protocolList.get(position).getLink(), "", true));
    }
}
