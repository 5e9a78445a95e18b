/*
 * Lets the user write or edit a payment note, capped at 50 by the editor's counter, and hands the
 * saved text back to whoever opened the screen. getInstance packs the order code, the current note
 * and a MemoListener into the arguments, and onCreate reads them back. onAttach injects the
 * presenter and takes the hosting activity as the navigation interaction. onActivityCreated fills
 * the editor and opens the keyboard. The save button sends the code and the typed text to the
 * presenter, whose success callback notifies the listener and then leaves through the same path as
 * the back arrow.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.presenter.pay.PayMemoPresenter;
import in.fenmevan.nearbymerchant.view.pay.PayMemoView;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

public class PayMemoFragment extends BaseFragment<PayMemoPresenter> implements PayMemoView {

    /**
     * The note passed in at creation. A null or empty value gives the app bar the add-note title;
     * any other value gives it the edit-note title.
     */
    private String memo;
    private String code;

    private MemoListener memoListener;

    @BindView(R.id.edit_memo)
    WordCountEditText editMemo;

    private Unbinder unbinder;
    private NearInteraction interaction;

    /**
     * The listener is stored in the arguments Bundle as a Parcelable, so onCreate reads it back
     * with the other values instead of this factory setting a field.
     */
    public static PayMemoFragment getInstance(String code, String memo, MemoListener memoListener) {
        PayMemoFragment fragment = new PayMemoFragment();

        Bundle args = new Bundle();
        args.putString("PARAMETER_MEMO", memo);
        args.putString("PARAMETER_CODE", code);
        args.putParcelable("PARAMETER_MEMO_LISTENER", memoListener);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection, the interaction cast and presenter wiring happen only when an activity is
        // present. The activity must implement NearInteraction, or the cast throws
        // ClassCastException.
        if (getActivity() != null) {
            PayComponent component = getComponent(PayComponent.class);
            component.inject(this);

            interaction = (NearInteraction) getActivity();

            presenter.setView(this);
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        if (TextUtils.isEmpty(memo)) {
            appBar.setTitle(R.string.add_note);
        } else {
            appBar.setTitle(R.string.edit_note);
        }

        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> onFragmentBackPressed());
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The keyboard is hidden only while the editor view still exists and an activity is
        // attached. The fragment is popped in every case, and the method returns true.
        if (editMemo != null && getActivity() != null) {
            hideSoftKeyBoard();
        }
        interaction.popFragment();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();

        // Requires creation through getInstance, which writes these same keys. Without arguments,
        // getArguments returns null and this line throws.
        memo = b.getString("PARAMETER_MEMO");
        code = b.getString("PARAMETER_CODE");
        memoListener = b.getParcelable("PARAMETER_MEMO_LISTENER");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_memo, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        editMemo.setMaxCount(50);
        // Puts the cursor after the existing note so typing appends to it; for example, a
        // 12-character note gives selection 12. This is skipped for a null or empty note.
        editMemo.setText(memo);

        if (!TextUtils.isEmpty(memo)) {
            editMemo.getEditor().setSelection(memo.length());
        }
        NearStatistic.onSdkEventWithAccountRole(getContext(),"ORDERLIST_DETAIL_REMARK_PAGE");
        showSoftKeyBoard();
    }

    @Override
    public void showSoftKeyBoard() {
        editMemo.getEditor().requestFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), editMemo.getEditor());
    }

    @Override
    public void hideSoftKeyBoard() {
        InputTypeUtil.closeSoftKeyBoard(getActivity(), editMemo.getEditor());
    }

    @OnClick(R.id.btn_save)
    void saveMemo() {
        // This local shadows the memo field. The text sent is what the editor holds now, while the
        // field keeps the value the screen opened with.
        String memo = editMemo.getText();
        presenter.saveMemo(code, memo);
    }

    @Override
    public void saveMemoSuccess(String memo) {
        // A null listener is allowed, and the screen still closes after a successful save.
        if (memoListener != null) {
            memoListener.onSaved(memo);
        }
        onFragmentBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static abstract class MemoListener implements Parcelable {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public abstract void onSaved(String memo);
    }


}
