/*
 * Lets the merchant pick a stop date and type a reason, then hands both to
 * MemberCardStopPresenter, which decides whether confirm is enabled and shows alerts. In onAttach
 * the presenter is injected and given this view and the activity's listener. It reads the id and
 * times from the arguments in onActivityCreated, then calls the render methods back to update the
 * date, the word count and the confirm state. endTime is the only state shared between the
 * callbacks: it is set only when the presenter renders a chosen date, and it is passed with the
 * reason on every check and confirm.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.ThreeLevelLinkageDialog;

import java.util.Date;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardStopPresenter;
import in.fenmevan.nearbymerchant.ui.adapter.MemeberCardStopAdapter;
import in.fenmevan.nearbymerchant.view.MemberCardStopView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

/**
 * Stops a stamp-card activity now or on a chosen day, with a notice to its members.
 */
public class MemberCardStopFragment extends BaseFragment<MemberCardStopPresenter> implements MemberCardStopView {

    private TextView tvStopTime;
    private EditText etStopReason;
    private TextView tvWordsNum;
    private TextView tvConfirm;
    /**
     * Null until a date is rendered through renderEndTimeText, so confirm checks and clicks made
     * before that pass null.
     */
    private String endTime;

    /**
     * The three argument keys must match what the presenter reads in init. Both times are stored
     * as longs.
     */
    public static MemberCardStopFragment createFragment(String id, long serverTime, long expireTime) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putLong("server_time", serverTime);
        args.putLong("expire_time", expireTime);
        MemberCardStopFragment fragment = new MemberCardStopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
        appBar.setTitle(getString(R.string.member_card_stop_title));
        appBar.setShowRight(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs only when a host activity exists. The host must implement
        // MemberCardStopView.InteractionListener, or the cast throws.
        if (getActivity() != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((MemberCardStopView.InteractionListener) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_card_stop, container, false);
        tvStopTime = view.findViewById(R.id.tv_stop_time);
        etStopReason = view.findViewById(R.id.et_stop_reason);
        tvWordsNum = view.findViewById(R.id.tv_words_num);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvStopTime.setOnClickListener(v -> presenter.clickStopTime());
        // The reason is read at tap time. Confirm is never disabled here, so the presenter
        // receives the click even while the button is shown unselected.
        tvConfirm.setOnClickListener(v -> presenter.clickConfirm(getReason(), endTime));
        etStopReason.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit updates the counter and rechecks confirm against the last chosen date,
                // so typing and date picking both feed the same check.
                presenter.setEditWordsNum(s.toString());
                presenter.checkConfirmEnable(s.toString(), endTime);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments reach the presenter only after onCreateView, so any render callback made
        // from init finds the view fields already set.
        presenter.init(getArguments());
    }

    private String getReason() {
        return etStopReason.getText().toString();
    }

    @Override
    public void renderEndTimeText(String endDate) {
        // Stored before the check, so that later text changes are checked against this date too.
        endTime = endDate;
        tvStopTime.setText(endDate);
        presenter.checkConfirmEnable(getReason(), endDate);
    }

    @Override
    public void renderWordsNum(String num) {
        tvWordsNum.setText(num);
    }

    @Override
    public void renderEnableConfirm() {
        // Selected state only changes how the button looks; taps still reach the presenter.
        tvConfirm.setSelected(true);
    }

    @Override
    public void renderUnableConfirm() {
        tvConfirm.setSelected(false);
    }

    /**
     * The picker offers "now" or a day between the two dates; a day goes back as "yyyy年MM月dd日".
     */
    @Override
    public void showDatePicker(long startDate, long endDate, Date onShowDate) {
        ThreeLevelLinkageDialog dialog = new ThreeLevelLinkageDialog();
        dialog.setAdapter(new MemeberCardStopAdapter(startDate, endDate, getContext()));
        dialog.setOkClickListener(levelData -> {
            String[] result = levelData.getResult();
            // An empty month or day means the first column held a choice that is not a date, and
            // its label is passed on unchanged. Otherwise the digits of each label are kept and
            // the month and day are padded to two places, so labels 3月 and 7日 become 03月 and 07日.
            // A month or day label with no digits would make parseInt throw.
            if (TextUtils.isEmpty(result[1]) || TextUtils.isEmpty(result[2])) {
                presenter.chooseStopTime(result[0]);
            } else {
                presenter.chooseStopTime(String.format("%s年%02d月%02d日", number(result[0]),
                        Integer.parseInt(number(result[1])), Integer.parseInt(number(result[2]))));
            }
        });
        dialog.show(getFragmentManager(), "stop_time");
    }

    private static String number(String label) {
        // Removes every non-digit, so "12月" gives "12". A label with no digits gives an empty
        // string.
        return label.replaceAll("\\D", "");
    }

    @Override
    public void showConfirmAlert() {
        // The current reason is passed along; the presenter builds the alert from it.
        presenter.showConfirmAlert(getReason());
    }
}
