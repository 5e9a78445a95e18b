/*
 * Presenter for a member search screen, built on the paged list base class. It stores the view
 * passed to setView and turns the search-cancel action into a fragment pop through the base
 * class's interaction.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.member.MemberSearchView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MemberSearchPresenter extends BaseListPresenter<MemberSearchView, List<MemberModel>> {
    private Context context6;
    private MemberSearchView view;

    @Inject
    public MemberSearchPresenter(Context context) {
        super(context);
        context6 = context;
    }

    @Override
    public void setView(MemberSearchView view){
        this.view = view;
    }

    @Override
    public MemberSearchView onGetLogicView() {
        return null;
    }

    @Override
    public void onRefreshLoad(List<MemberModel> data) {

    }

    @Override
    public void onLoadMore(List<MemberModel> data) {

    }

    @Override
    public Observable<List<MemberModel>> generateRequestObservable(int page, int pagesize) {
        return null;
    }

    @Override
    public int provideListDataSize() {
        return 0;
    }


    /**
     * Uses the interaction inherited from the base list presenter to leave the search screen by
     * popping the top fragment.
     */
    public void clickSearchCancel() {
        interaction.popFragment();
    }
}
