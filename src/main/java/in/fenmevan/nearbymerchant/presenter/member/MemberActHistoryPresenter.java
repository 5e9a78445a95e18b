/*
 * Presents a paged list of member activity history on top of BaseListPresenter.
 * generateRequestObservable fetches one page by offset and limit and maps the raw entity to
 * MemberActListHistoryModel. onRefreshLoad and onLoadMore then merge that page into the single
 * list held here and hand the whole list to the view.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModel;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.member.MemberActHistoryView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MemberActHistoryPresenter extends BaseListPresenter<MemberActHistoryView, MemberActListHistoryModel> {

	/**
	 * Accumulates every page loaded since the last refresh; the same list object is passed to
	 * renderView each time.
	 */
	private List<MemberActListHistoryModel.MemberActHistoryModel> actHistoryModels = new ArrayList<>();

	private MemberManagerDataRepo memberManagerDataRepo;
	private MemberActListHistoryModelMapper actHistoryModelMapper;

	private MemberActHistoryView view;

	@Inject
	MemberActHistoryPresenter(MemberManagerDataRepo memberManagerDataRepo,
	                          MemberActListHistoryModelMapper actHistoryModelMapper,
	                          Context context) {
		super(context);
		this.memberManagerDataRepo = memberManagerDataRepo;
		this.actHistoryModelMapper = actHistoryModelMapper;
	}

	@Override
	public MemberActHistoryView onGetLogicView() {
		return view;
	}

	@Override
	public void setView(MemberActHistoryView view) {
		this.view = view;
	}

	@Override
	public void onRefreshLoad(MemberActListHistoryModel model) {

		// Clearing first makes a refresh replace the old pages instead of appending to them.
		actHistoryModels.clear();

		actHistoryModels.addAll(model.getActHistoryModels());

		view.renderView(actHistoryModels);
	}

	@Override
	public void onLoadMore(MemberActListHistoryModel model) {

		actHistoryModels.addAll(model.getActHistoryModels());

		view.renderView(actHistoryModels);

	}

	@Override
	public Observable<MemberActListHistoryModel> generateRequestObservable(int offset, int limit) {
		// The first two arguments are always 0; only offset and limit change between pages.
		return memberManagerDataRepo.setPointActs(0, 0, offset, limit)
						.map(actListHistoryEntity -> actHistoryModelMapper.map(actListHistoryEntity));
	}

	@Override
	public int provideListDataSize() {
		return actHistoryModels.size();
	}
}
