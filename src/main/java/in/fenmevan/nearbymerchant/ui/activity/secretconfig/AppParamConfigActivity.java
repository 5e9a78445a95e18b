/*
 * Lets the user view and edit three display intervals kept in SpManager: one for the feedback
 * dialog and two for the update dialog. On create, the stored values (or their defaults) are shown
 * in the fields. The right app-bar button saves what was entered and closes the screen, while the
 * back button closes it without saving.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;

public class AppParamConfigActivity extends ComponentBaseActivity {

	public static Intent getCallingIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, AppParamConfigActivity.class);
		return intent;
	}

	@BindView(R.id.et_feedback_dialog_show_interval)
	EditText etFeedbackDialogShowInterval;

	@BindView(R.id.et_update_dialog_show_interval_first)
	EditText etUpdateDialogShowIntervalFirst;

	@BindView(R.id.et_update_dialog_show_interval_second)
	EditText etUpdateDialogShowIntervalSecond;

	/**
	 * The preference store that applyScreenStayLit reads and clearScreenStayLit writes, using the
	 * same three keys.
	 */
	private SpManager spManager = SpManager.getInstance(getContext());

	private Unbinder unbinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_app_param_config);

		// Binding must follow setContentView so the three EditText fields exist; the returned
		// Unbinder is kept in unbinder.
		unbinder = ButterKnife.bind(this);

		appBar.setTitle(getString(R.string.secret_app_param_config));
		appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> finishActivity());
		// Saving runs before finishing so the values are written while the fields still hold the
		// entered text.
		appBar.setRightNavigation(getString(R.string.text_ok), (view) -> {
			clearScreenStayLit();
			finishActivity();
		});

		// Called after binding because it writes into the bound fields.
		applyScreenStayLit();
	}

	// Stored intervals are in milliseconds; the fields show seconds.
	private void applyScreenStayLit() {
		long processCoreTime;

		// The default of 604_800_000 shows as 604800; integer division drops any part below one
		// second.
		processCoreTime = spManager.getLong("long_feedback_dialog_show_interval", 604_800_000L);
		etFeedbackDialogShowInterval.setText(String.valueOf(processCoreTime / 1000));

		// The default of 259_200_000 shows as 259200.
		processCoreTime = spManager.getLong("long_update_dialog_show_interval_after_first", 259_200_000L);
		etUpdateDialogShowIntervalFirst.setText(String.valueOf(processCoreTime / 1000));

		processCoreTime = spManager.getLong("long_update_dialog_show_interval_after_second", 604_800_000L);
		etUpdateDialogShowIntervalSecond.setText(String.valueOf(processCoreTime / 1000));
	}

	@Override
	protected BaseFragment onCreateFragment() {
		return null;
	}

	private void clearScreenStayLit() {
		String showInterval = etFeedbackDialogShowInterval.getText().toString().trim();
		// An empty field keeps the stored value; an entry such as 86400 is saved as 86_400_000.
		// Text that is not a whole number makes Long.valueOf throw NumberFormatException.
		if (!TextUtils.isEmpty(showInterval)) {
			spManager.save("long_feedback_dialog_show_interval", Long.valueOf(showInterval) * 1000);
		}
		showInterval = etUpdateDialogShowIntervalFirst.getText().toString().trim();
		if (!TextUtils.isEmpty(showInterval)) {
			spManager.save("long_update_dialog_show_interval_after_first", Long.valueOf(showInterval) * 1000);
		}
		showInterval = etUpdateDialogShowIntervalSecond.getText().toString().trim();
		if (!TextUtils.isEmpty(showInterval)) {
			spManager.save("long_update_dialog_show_interval_after_second", Long.valueOf(showInterval) * 1000);
		}

		// The toast appears on every call, even when all fields were empty and nothing was saved.
		showToast(getString(R.string.save_success));
	}
}
