/*
 * Shows an operator picker panel inside a host activity that must implement
 * TradeFilterInteraction. The argument list starts with an all-shops entry and a main-account
 * entry. renderData moves those two into their own text views and shows the rest in an indexed
 * list. selectedIndex tracks the highlighted item as allShopIndex, mainAccountIndex or a position
 * in the trimmed list. Each pick reports the item's index in the untrimmed list to the host, then
 * asks the host to hide this panel.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;
import in.fenmevan.nearbymerchant.ui.adapter.OperatorChooseListAdapter;
import in.fenmevan.nearbymerchant.view.pay.TradeFilterView;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

import java.util.ArrayList;
import java.util.List;

public class OperatorChooseFragment extends BaseFragment {

    @BindView(R.id.tv_all_shop)
    TextView tvAllShop;
    @BindView(R.id.tv_main_account)
    TextView tvMainAccount;
    @BindView(R.id.view_operator_list)
    LetterClassifyAndIndexGroupView viewOperatorList;
    @BindView(R.id.appbar)
    AppBar appBar;

    private Unbinder unbinder;
    private TradeFilterView.TradeFilterInteraction interaction;
    /**
     * Holds the list after its first two entries are removed, so positions here are two less than
     * in the host's list.
     */
    private List<TradeFilterPresenter.OpModelWithSelectStatus> operators;
    private OperatorChooseListAdapter operatorListAdapter;
    /**
     * Negative markers never equal a list position, so setItemSelected can tell the three kinds of
     * item apart.
     */
    private final int allShopIndex = -2;
    private final int mainAccountIndex = -1;
    private int selectedIndex = allShopIndex;

    public static OperatorChooseFragment newInstance(ArrayList<TradeFilterPresenter.OpModelWithSelectStatus> operators){
        OperatorChooseFragment operatorChooseFragment = new OperatorChooseFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("arg_operator_list", operators);
        operatorChooseFragment.setArguments(args);
        return operatorChooseFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host lacks the callbacks that every click uses.
        if(!(getActivity() instanceof TradeFilterView.TradeFilterInteraction)){
            throw new IllegalArgumentException("the host activity must be implement TradeFilterView.TradeFilterInteraction interface!");
        }
        interaction = (TradeFilterView.TradeFilterInteraction) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operator_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    protected boolean onFragmentBackPressed() {
        interaction.hideChooseOperatorFragment();
        return true;
    }

    private void initViews(){
        appBar.setTitle(getString(R.string.trade_choose_operate_account));
        appBar.setLeftNavigation(R.drawable.btn_back_orange,(view) -> {
            interaction.hideChooseOperatorFragment();
        });
        viewOperatorList.setOnItemClickListener((parent, view, position, id) -> {
            // Clears the old highlight before setting the new one. For example, tapping position 3
            // while all shops is selected unselects the all-shops view, selects row 3 and tells
            // the host 5.
            setItemSelected(selectedIndex,false);
            setItemSelected(position,true);
            selectedIndex = position;
            // the first two entries (all shops, main account) were removed from the list
            interaction.onChooseOperator(position+2);
            interaction.hideChooseOperatorFragment();
        });
        // The list comes from the arguments set in newInstance.
        List<TradeFilterPresenter.OpModelWithSelectStatus> operators = getArguments().getParcelableArrayList("arg_operator_list");
        renderData(operators);
    }

    public void renderData(List<TradeFilterPresenter.OpModelWithSelectStatus> operators){
        this.operators = operators;
        // With two or fewer entries there is no operator to list. Nothing is rendered, the adapter
        // is not created and the header texts stay as the layout set them.
        if(this.operators== null || this.operators.size() <=  2){
            return;
        }
        // Calling remove(0) twice takes entries 0 and 1 in order, and it changes the list object
        // that was passed in.
        TradeFilterPresenter.OpModelWithSelectStatus allShopOp = this.operators.remove(0);
        TradeFilterPresenter.OpModelWithSelectStatus mainAccountOp = this.operators.remove(0);

        tvAllShop.setText(allShopOp.getOperatorModel().getName());
        tvMainAccount.setText(mainAccountOp.getOperatorModel().getName());

        operatorListAdapter = new OperatorChooseListAdapter(getContext(),this.operators);
        viewOperatorList.setAdapter(operatorListAdapter);
        viewOperatorList.setData(this.operators);

        // Each render resets the highlight to all shops.
        setItemSelected(selectedIndex,false);
        setItemSelected(allShopIndex,true);
        selectedIndex = allShopIndex;
    }

    @OnClick(R.id.tv_all_shop)
    public void onClickAllShop(){
        setItemSelected(selectedIndex,false);
        setItemSelected(allShopIndex,true);
        selectedIndex = allShopIndex;
        // 0 is the all-shops entry's index in the host's untrimmed list.
        interaction.onChooseOperator(0);
        interaction.hideChooseOperatorFragment();
    }

    @OnClick(R.id.tv_main_account)
    public void onClickMainAccount(){
        setItemSelected(selectedIndex,false);
        setItemSelected(mainAccountIndex,true);
        selectedIndex = mainAccountIndex;
        // 1 is the main-account entry's index in the host's untrimmed list.
        interaction.onChooseOperator(1);
        interaction.hideChooseOperatorFragment();
    }

    /**
     * A negative marker toggles the matching header view. An in-range position flips that model's
     * selected flag and refreshes the adapter so the row redraws. Any other value changes nothing.
     */
    private void setItemSelected(int index,boolean selected){
        if(index == allShopIndex){
            tvAllShop.setSelected(selected);
        }
        if(index == mainAccountIndex){
            tvMainAccount.setSelected(selected);
        }
        if(index >= 0 && index < operators.size()){
            operators.get(index).setSelected(selected);
            operatorListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

}
