/*
 * Shows the paged list of customers for one coupon activity by filling in the hooks of
 * BaseListPresenter. generateRequestObservable builds the request for a given page and maps the
 * result to models. onRefreshLoad replaces the kept list and onLoadMore appends to it, and both
 * re-render the whole list. initFragmentArguments must run first, since every request uses the
 * activity id it stores.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;
import android.os.Bundle;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerListModel;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomersModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.coupon.NewCustomersView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NewCustomersPresenter extends BaseListPresenter<NewCustomersView, NewCustomerListModel> {
	/**
	 * Accumulates rows across pages; provideListDataSize reports its size.
	 */
	private List<NewCustomerModel> customers = new ArrayList<>();

	@Inject NewCustomersModelMapper newCustomersModelMapper;

	private Context context;
	private CouponActivityDataRepo couponActivityDataRepo;
	private NewCustomersView view;

	private String couponActivityId;

	@Inject
	NewCustomersPresenter(Context context, CouponActivityDataRepo couponActivityDataRepo){
		super(context);
		this.context = context;
		this.couponActivityDataRepo = couponActivityDataRepo;
		
	}

	@Override
	public NewCustomersView onGetLogicView() {
		return view;
	}

	@Override
	public void setView(NewCustomersView newCustomersView) {
		this.view = newCustomersView;
	}

	public void initFragmentArguments(Bundle bundle) {
		// The bundle must be non-null. An absent key leaves the id null, and that null is then
		// passed to every request.
		couponActivityId = bundle.getString("coupon_activity_id");
		String couponType = bundle.getString("coupon_type");
		if (couponType != null) {
			// "20" sets the old-customers title and "21" the new-customers title; any other type,
			// or none, keeps the existing title.
			switch (couponType) {
				case "20":
					view.setTitle(context.getString(R.string.coupon_my_old_customers));
					break;
				case "21":
					view.setTitle(context.getString(R.string.coupon_my_new_customers));
					break;
				default:
					break;
			}
		}
	}

	@Override public void onRefreshLoad(NewCustomerListModel newCustomerListModel) {
		// Clearing first ensures a refresh never keeps rows from earlier pages.
		customers.clear();
		customers.addAll(newCustomerListModel.getNewCustomerViewModels());
		view.renderListView(customers);
	}

	@Override public void onLoadMore(NewCustomerListModel newCustomerListModel) {
		// Appends the new page; for example, two pages of 20 rows give a size of 40.
		customers.addAll(newCustomerListModel.getNewCustomerViewModels());
		view.renderListView(customers);
	}

	@Override public Observable<NewCustomerListModel> generateRequestObservable(int pageIndex, int pageSize) {
		// Mapping inside the observable means the list hooks receive models rather than entities.
		return couponActivityDataRepo.getCustomerList(couponActivityId, pageIndex, pageSize)
			.map(newCustomerListEntity -> newCustomersModelMapper.map(newCustomerListEntity));
	}

	@Override public int provideListDataSize() {
		return customers.size();
	}
}
