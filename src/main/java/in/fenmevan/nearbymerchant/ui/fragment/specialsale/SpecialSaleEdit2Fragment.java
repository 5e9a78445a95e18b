/*
 * Reuses the second create step for editing an existing special sale that arrives as a parcelled
 * model in the arguments. newInstance packs the model, server time, expiry limit, rules and an
 * audit-error flag into a Bundle. initView first runs the parent setup and then, unless the flag
 * is set, greys out and locks the seek bar and its labels. It then fills in the validity days,
 * dates and redeem times taken from the model's start and end timestamps. isFromCreate reports
 * which of the two edit modes is in use.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrabex.base.lib.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SpecialSaleEdit2Fragment extends SpecialSaleCreate2Fragment {

    @BindView(R.id.tv_redeem_days_des)
    TextView tvRedeemDaysDes;
    @BindView(R.id.tv_min_days)
    TextView tvMinDays;

    /**
     * Read from the arguments in initView, and decides both the locked state and the value
     * returned by isFromCreate.
     */
    private boolean isFromAuditError;

    public static SpecialSaleEdit2Fragment newInstance(SpecialSaleModel model,
                                                       Date serverTime,
                                                       int maxExpireDays,
                                                       List<String> rules,
                                                       boolean isFromAuditError) {
        SpecialSaleEdit2Fragment fragment = new SpecialSaleEdit2Fragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("create_model", model);
        bundle.putSerializable("server_time", serverTime);
        bundle.putInt("max_expire_days", maxExpireDays);
        // The cast needs the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putStringArrayList("rules", (ArrayList<String>) rules);
        bundle.putBoolean("fromAuditError", isFromAuditError);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to false when the key is missing, which gives the locked, read-only form.
        isFromAuditError = getArguments().getBoolean("fromAuditError", false);
        if (!isFromAuditError) {
            // Outside the audit-error case the seek bar takes no touches, has no change listener
            // and is drawn gray, so the validity period cannot be changed.
            seekBar.setmThumbColor(getResources().getColor(R.color.palette_gray_light));
            seekBar.setmSecondProColor(getResources().getColor(R.color.palette_gray_light));
            seekBar.setmProgressColor(getResources().getColor(R.color.common_background_color));
            seekBar.setTouchable(false);
            seekBar.setChangedListener(null);
            tvRedeemDaysDes.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvRedeemDays.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvRedeemDuration.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvMinDays.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvMaxDays.setTextColor(getResources().getColor(R.color.palette_gray_light));
        }
        SpecialSaleModel model = getArguments().getParcelable("create_model");
        String startDate = model.getRedeem_start_time();
        String endDate = model.getRedeem_end_time();
        // Day count between the model's start and end, both read with the full "yyyy-MM-dd
        // HH:mm:ss" pattern.
        int validateDays = (int) DateUtil.getDaysOfDates(startDate, endDate,
                "yyyy-MM-dd HH:mm:ss");
        // Both timestamps are needed to restore the form; without them the user sees a retry toast
        // and the activity closes.
        if (startDate != null && endDate != null) {
            seekBar.setCurrentValue(validateDays);
            // The same timestamps are cut down to their "yyyy-MM-dd" date parts here and to their
            // "HH:mm" time parts for setRedeemTime.
            setChosenDays(validateDays,
                    DateUtil.transferFormat(startDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"),
                    DateUtil.transferFormat(endDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            setRedeemTime(DateUtil.transferFormat(startDate, "yyyy-MM-dd HH:mm:ss", "HH:mm"),
                    DateUtil.transferFormat(endDate, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        } else {
            showToast(getString(R.string.common_param_error_please_retry));
            getActivity().finish();
        }
    }

    @Override
    public int isFromCreate() {
        // Returns 1 when opened from an audit error and 2 otherwise.
        return isFromAuditError ? 1 : 2;
    }
}
