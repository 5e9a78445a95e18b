/*
 * Test screen for local text-to-speech: onCreate binds an input field, sets the app bar, and gets
 * a LocalVoiceManager from getInstance, then each test method passes a type key and a text to
 * speakText.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.LocalVoiceManager;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;

public class TtsTestActivity extends ComponentBaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    LocalVoiceManager voiceManager;

    private Unbinder unbinder;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TtsTestActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tts_test);
        // Binding must come after setContentView so that etContent can be found.
        unbinder = ButterKnife.bind(this);
        appBar.setTitle("TTS测试");
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            finishActivity();
        });
        // voiceManager is set only here, so the test methods below rely on onCreate having run.
        voiceManager = LocalVoiceManager.getInstance(getContext());
    }

    public void onClickPaySucTest(View view) {
        // Speaks the typed text with its leading and trailing whitespace trimmed; an empty field
        // passes an empty string.
        voiceManager.speakText("pay_success", etContent.getText().toString().trim());
    }

    public void onClickNewTakeoutOrderTest(View view) {
        // Unlike the pay-success test, the order tests speak fixed resource strings, and each uses
        // its own key.
        voiceManager.speakText("new_takeout_order", getString(R.string.secret_new_takeout_order_test));
    }

    public void onClickNewMealOrderTest(View view) {
        voiceManager.speakText("order_meal", getString(R.string.secret_new_meal_order_test));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }
}
