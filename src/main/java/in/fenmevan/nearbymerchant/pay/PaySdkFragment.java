/*
 * Shows the goods name and amount for a payment, and the confirm button starts a WeChat payment
 * through PaySdkPresenter, which calls back through the PaySdkView methods. The presenter is
 * created in onAttach and fed the arguments in onActivityCreated, after onCreateView has bound the
 * views. It is told about onResume so it can report the outcome and released in onDestroy. A
 * finished payment goes to the hosting activity as a result Intent, and the activity is closed.
 */
package in.fenmevan.nearbymerchant.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import in.fenmevan.nearbymerchant.pay.constant.PayConstant;
import in.fenmevan.nearbymerchant.pay.view.PayLoadingDialog;
import in.fenmevan.nearmerchant.pay.R;

public class PaySdkFragment extends Fragment implements View.OnClickListener,PaySdkView{
    private TextView goodNameView;
    private TextView goodMoneyView;
    private Button confirmButton;
    private PaySdkPresenter presenter;
    private Dialog loadingDialog;
    public PaySdkFragment() {
    }
    /**
     * Stores both values under the keys PaySdkPresenter.initData reads, so renaming a key means
     * changing both places.
     */
    public static PaySdkFragment createFragment(String paramJson,String userId){
        PaySdkFragment paySdkFragment=new PaySdkFragment();
        Bundle args=new Bundle();
        args.putString("paramJson",paramJson);
        args.putString("userId",userId);
        paySdkFragment.setArguments(args);
        return paySdkFragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter=new PaySdkPresenter(getContext().getApplicationContext(),this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_pay_sdk,null);
        goodNameView=(TextView) view.findViewById(R.id.pay_tv_goodname);
        goodMoneyView=(TextView) view.findViewById(R.id.pay_tv_goodmoney);
        confirmButton=(Button)view.findViewById(R.id.pay_btn_confirm);
        confirmButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData may call initView, which writes to views bound in onCreateView, so this call
        // must come after view creation.
        presenter.initData(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayResult(String msg, String result,String orderId) {
        Intent data=new Intent();
        data.putExtra(PaySdkActivity.ARG_RESULT_MSG_CODE,result);
        data.putExtra(PaySdkActivity.ARG_RESULT_ORDER_ID,orderId);
        // The result code is RESULT_PAY_COMPLETE for every outcome; the caller tells success,
        // failure and unknown apart by the response code extra.
        getActivity().setResult(PaySdkActivity.RESULT_PAY_COMPLETE,data);
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.pay_btn_confirm){
            // Payment is refused with a message when the WeChat app is missing; otherwise the app
            // id is registered before the presenter sends the request.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), null);
            if (!iwxapi.isWXAppInstalled()) {
                onError(getString(R.string.wx_app_not_install));
                return;
            }
            iwxapi.registerApp(PayConstant.APP_ID_WX);
            presenter.sendPay(iwxapi);
        }
    }

    @Override
    public void initView(String goodName, String goodMoney) {
        goodNameView.setText(goodName);
        goodMoneyView.setText("￥"+goodMoney);
        confirmButton.setText(getString(R.string.confirm_pay)+ goodMoney);
    }

    @Override
    public void showLoading() {
        // A dialog still showing is dismissed before the reference is replaced, so repeated calls
        // do not leave an orphaned dialog on screen.
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        // The dialog ignores outside touches and the back key, so it stays up until hideLoading is
        // called.
        loadingDialog= PayLoadingDialog.builder().setMsg(getString(R.string.calling_wx)).setTouchOutDismiss(false).build(getContext());
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
}
