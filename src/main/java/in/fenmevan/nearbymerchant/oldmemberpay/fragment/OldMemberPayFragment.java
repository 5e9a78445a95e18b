/*
 * Shows the member-pay screen, which has a list of price offers, a daily-price hint and a list of
 * service descriptions, all filled by the presenter through the OldMemberPayView callbacks.
 * onAttach injects and wires the presenter to this view and the host activity, onCreateView
 * inflates and binds the views, and onActivityCreated then calls presenter.init(). The render
 * methods write into the bound views, so they must run after onCreateView and before
 * onDestroyView. The two nested BaseAdapter classes turn each model into a freshly inflated row,
 * and a tap on a price value goes back through the presenter, as do both back paths.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayModel;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModel;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayView;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollListView;

import java.util.List;

public class OldMemberPayFragment extends BaseFragment<OldMemberPayPresenter> implements OldMemberPayView {

    @BindView(R.id.lv_member_pay_info)
    NoScrollListView lvMemberPayInfo;

    @BindView(R.id.tv_member_pay_everyday_price_hint)
    BoldTextView tvMemberPayEverydayPriceHint;

    @BindView(R.id.lv_member_pay_service_des)
    NoScrollListView lvMemberPayServiceDes;

    @BindView(R.id.member_pay_tv_head_title)
    TextView tvHeadTitle;

    private Unbinder unbinder;

    private PriceListAdapter priceAdapter;

    private DescriptionAdapter descriptionAdapter;

    /**
     * Builds the fragment without arguments; all screen data comes from the presenter.
     */
    public static OldMemberPayFragment createFragment() {
        return new OldMemberPayFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The back arrow and the back key (onFragmentBackPressed) both end in
        // presenter.handleBack(), so back behaviour lives in one place.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> presenter.handleBack());
        appBar.setTitle(getString(R.string.member_pay_title));
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(getActivity() != null){
            ((MemberComponent)getComponent(MemberComponent.class)).inject(this);
            presenter.setView(this);
            // The cast throws ClassCastException if the host activity does not implement
            // InteractionListener.
            presenter.setInteractionListener((InteractionListener)getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against container without attaching, so the parent's layout parameters apply
        // while the fragment manager adds the view itself.
        View root = inflater.inflate(R.layout.fragment_member_pay_old, container, false);
        // The unbinder is kept so onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views are bound when the presenter starts rendering.
        presenter.init();
        tvHeadTitle.setText(getString(R.string.member_pay_layout_head_tile));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the four bound fields are null, which is why renderHint checks its view
        // before writing.
        unbinder.unbind();
    }

    @Override
    public void renderPriceInfoList(List<OldMemberPayPriceModel> priceInfoList) {
        // The adapter is built on the first call only; later calls keep the first list, so a
        // different list passed here is not displayed.
        if (null == priceAdapter) {
            priceAdapter = new PriceListAdapter(priceInfoList, getContext());
            // The click lambda looks up the tapped row in the list captured here; for example a
            // tap on row 2 passes priceInfoList.get(2) to clickPriceItem.
            priceAdapter.setClickListener((v, pos) -> {
                try {
                    presenter.clickPriceItem(priceInfoList.get(pos));
                } catch (IndexOutOfBoundsException e) {
                    NearLogger.log(e);
                }
            });

            lvMemberPayInfo.setAdapter(priceAdapter);
        }
    }

    @Override
    public void renderHint(String hint) {
        // Covers calls after onDestroyView, when the unbinder has set this field to null.
        if (null != tvMemberPayEverydayPriceHint) {
            tvMemberPayEverydayPriceHint.setText(hint);
        }
    }

    @Override
    public void renderDescriptionList(List<OldMemberPayModel.DescriptionModel> descriptionList) {
        // Like the price list, the description adapter is created once and keeps the first list it
        // was given.
        if (null == descriptionAdapter) {
            descriptionAdapter = new DescriptionAdapter(descriptionList, getContext());
            lvMemberPayServiceDes.setAdapter(descriptionAdapter);
        }
    }

    /**
     * Adapter for the price rows; it reads prices by position and reports taps on a row's price
     * value through PriceClickListener with that row's position.
     */
    public static class PriceListAdapter extends BaseAdapter {

        private List<OldMemberPayPriceModel> prices;
        private Context context;
        private PriceClickListener clickListener;

        public void setClickListener(PriceClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public PriceListAdapter(List<OldMemberPayPriceModel> priceInfoList, Context context) {
            this.prices = priceInfoList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return prices.size();
        }

        /**
         * Returns the position itself, not the model; code that needs the model indexes into the
         * list, as the fragment's click listener does.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view and holder are made on every call, so convertView is never reused and
            // no view state carries over between rows.
            View view = LayoutInflater.from(context).inflate(R.layout.viewholder_member_pay_price_info, null);
            ViewHolder holder = new ViewHolder(view);
            OldMemberPayPriceModel model = prices.get(position);
            // A null or empty note hides the badge with GONE, so it takes no space in the row.
            if (!TextUtils.isEmpty(model.getAdviceNote())) {
                holder.tvVhMemberPayAdviceIcon.setVisibility(View.VISIBLE);
                holder.tvVhMemberPayAdviceIcon.setText(model.getAdviceNote());
            } else {
                holder.tvVhMemberPayAdviceIcon.setVisibility(View.GONE);
            }
            holder.tvVhMemberPayPriceTitle.setText(model.getPriceTitle());
            holder.tvVhMemberPayPriceSubtitle.setText(model.getPriceSubTitle());
            // The price value string is parsed as HTML, so markup in it is rendered as styled
            // text.
            holder.tvVhMemberPayPriceValue.setText(Html.fromHtml(model.getPriceValueHtmlStr()));
            // Only the price value text is clickable, and only if a listener was set before this
            // row was built; the lambda captures this row's position.
            if (null != clickListener) {
                holder.tvVhMemberPayPriceValue.setOnClickListener(v -> clickListener.onClick(v, position));
            }
            return view;
        }

        public interface PriceClickListener {
            void onClick(View view, int pos);
        }

        /**
         * Holds one row's views; ButterKnife.bind fills them through the matching
         * ViewHolder_ViewBinding class.
         */
        class ViewHolder {
            @BindView(R.id.tv_vh_member_pay_advice_icon)
            TextView tvVhMemberPayAdviceIcon;
            @BindView(R.id.tv_vh_member_pay_price_title)
            TextView tvVhMemberPayPriceTitle;
            @BindView(R.id.ll_vh_member_pay)
            LinearLayout llVhMemberPay;
            @BindView(R.id.tv_vh_member_pay_price_subtitle)
            TextView tvVhMemberPayPriceSubtitle;
            @BindView(R.id.tv_vh_member_pay_price_value)
            TextView tvVhMemberPayPriceValue;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Adapter for the service-description rows; each row shows a title and a description and hides
     * whichever of the two is null or empty.
     */
    static class DescriptionAdapter extends BaseAdapter {

        private List<OldMemberPayModel.DescriptionModel> descriptions;
        private Context context;

        public DescriptionAdapter(List<OldMemberPayModel.DescriptionModel> descriptions, Context context) {
            this.descriptions = descriptions;
            this.context = context;
        }

        @Override
        public int getCount() {
            return descriptions.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.viewholder_member_pay_service_des, null);
            ViewHolder holder = new ViewHolder(view);
            OldMemberPayModel.DescriptionModel desModel = descriptions.get(position);
            // These views are only hidden, never set back to VISIBLE; that holds because every row
            // is newly inflated, and reusing convertView would need an explicit VISIBLE branch.
            if (TextUtils.isEmpty(desModel.getDescription())) {
                holder.tvVhMemberPayDesDescription.setVisibility(View.GONE);
            } else {
                holder.tvVhMemberPayDesDescription.setText(desModel.getDescription());
            }
            if (TextUtils.isEmpty(desModel.getTitle())) {
                holder.tvVhMemberPayDesTitle.setVisibility(View.GONE);
            } else {
                holder.tvVhMemberPayDesTitle.setText(desModel.getTitle());
            }
            return view;
        }

        class ViewHolder {
            @BindView(R.id.tv_vh_member_pay_des_title)
            TextView tvVhMemberPayDesTitle;
            @BindView(R.id.tv_vh_member_pay_des_description)
            TextView tvVhMemberPayDesDescription;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
