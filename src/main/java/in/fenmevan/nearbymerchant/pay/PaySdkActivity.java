/*
 * Hosts the payment screen. It is started with a JSON parameter string and a user id, places a
 * PaySdkFragment built from them into its content layout, and hands a result back to the caller
 * when that fragment finishes it.
 */
package in.fenmevan.nearbymerchant.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import in.fenmevan.nearmerchant.pay.R;

public class PaySdkActivity extends AppCompatActivity {

    //传递给被集成App的参数
    public static final String ARG_RESULT_MSG_CODE = "respcd";
    /**
     * Key for the order id in the result Intent; the caller reads it together with the response
     * code.
     */
    public static final String ARG_RESULT_ORDER_ID = "syssn";

    //被集成App的支付结果相应码
    public static final int RESULT_PAY_COMPLETE = 9;

    /**
     * The extra keys set here must match the ones onCreate reads back.
     */
    public static Intent getCallingIntent(Context context, String paramJson, String userId) {
        Intent callingIntent = new Intent(context, PaySdkActivity.class);
        callingIntent.putExtra("paramJson", paramJson);
        callingIntent.putExtra("userId", userId);
        return callingIntent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_sdk);
        PaySdkFragment fragment= PaySdkFragment.createFragment(getIntent().getStringExtra("paramJson"),getIntent().getStringExtra("userId"));
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        ft.replace(R.id.layout_content,fragment,fragment.getClass().getName());
        // commitAllowingStateLoss lets the transaction go ahead even if the activity state has
        // already been saved.
        ft.commitAllowingStateLoss();
    }
    @Override
    public void finish() {
        // The fade-out animation is applied after super.finish() so it replaces the default exit
        // transition.
        super.finish();
        //finish时使用淡出动画
        overridePendingTransition(android.R.anim.fade_out, 0);
    }
}
