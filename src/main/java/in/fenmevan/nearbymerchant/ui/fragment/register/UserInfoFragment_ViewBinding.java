/*
 * Connects a UserInfoFragment to the views of its inflated layout: the constructor looks up each
 * view by resource id, stores it in a field of the fragment, and attaches click listeners and text
 * watchers that forward user actions to fragment methods. The views that carry listeners, and the
 * watcher instances, are also kept in this object's own fields so that unbind can detach exactly
 * those listeners later. unbind clears every fragment field the constructor set and every listener
 * it attached, and works once per binding; a second call throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BoldEditText;

public class UserInfoFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are filled in; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private UserInfoFragment target;

    /**
     * Each view field below holds a view that received a listener, kept only so unbind can detach
     * that listener; views bound without a listener are not kept here.
     */
    private View confirmView;
    private View shopOwnerNameView;
    /**
     * The watcher instance itself is kept because removeTextChangedListener needs the same object
     * that was added; a new watcher would not match and the old one would stay attached.
     */
    private TextWatcher shopOwnerNameWatcher;

    private View idCardNumView;
    private TextWatcher idCardNumWatcher;

    private View shopOwnerIdCardPicView;

    private View bankAccountNumView;
    private TextWatcher bankAccountNumWatcher;

    private View branchBankPhoneView;

    private View bankcardAreaView;

    private View bankOpenChooseView;

    private View bankBindPhoneView;
    private TextWatcher bankBindPhoneWatcher;

    /**
     * Must run on the main thread with a source view that already contains every id looked up
     * below; a missing id or a view of the wrong class makes the ButterKnife lookup throw, with
     * the description string naming the field.
     */
    @UiThread
    public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
        this.target = target;


        // Reused scratch variable for each view that needs both a typed field and a listener; it
        // is reassigned before every such use.
        View view;

        // findRequiredView returns a plain View, so the next line casts it for the field while the
        // uncast reference is kept for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");

        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);

        this.confirmView = view;

        // The debouncing listener drops a repeat click arriving before the main thread's next
        // frame, so a quick double tap calls onConfirm once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirm();
            }
        });






        // Views that only need a typed field use findRequiredViewAsType, which looks up and casts
        // in one step and gets no listener, so nothing about them is stored in this object.
        target.tvRegionchooseCurrentLocaiton = Utils.findRequiredViewAsType(source, R.id.tv_regionchoose_current_locaiton, "field 'tvRegionchooseCurrentLocaiton'", TextView.class);

        target.tvShopOwnerNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_owner_name_label, "field 'tvShopOwnerNameLabel'", TextView.class);




        target.ivShopOwnerNameErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_owner_name_error_icon, "field 'ivShopOwnerNameErrorIcon'", ImageView.class);




        view = Utils.findRequiredView(source, R.id.et_shop_owner_name, "field 'etShopOwnerName' and method 'onShopOwnerNameFocus'");

        target.etShopOwnerName = Utils.castView(view, R.id.et_shop_owner_name, "field 'etShopOwnerName'", EditText.class);

        this.shopOwnerNameView = view;

        // Only onTextChanged forwards to the fragment, passing the whole current text rather than
        // the changed range; the other two callbacks are left empty, so the fragment never sees
        // the text before an edit or the final Editable.
        this.shopOwnerNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every change, including text set from code, so onShopOwnerNameFocus is
                // called for programmatic updates as well as typing.
                target.onShopOwnerNameFocus(charSequence);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        ((TextView) view).addTextChangedListener(this.shopOwnerNameWatcher);




        target.tvShopOwnerIdLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_owner_id_label, "field 'tvShopOwnerIdLabel'", TextView.class);




        target.ivShopOwnerIdErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_owner_id_error_icon, "field 'ivShopOwnerIdErrorIcon'", ImageView.class);




        view = Utils.findRequiredView(source, R.id.et_id_card_num, "field 'etIdCardNum' and method 'textChangeIdCardNum'");

        target.etIdCardNum = Utils.castView(view, R.id.et_id_card_num, "field 'etIdCardNum'", EditText.class);

        this.idCardNumView = view;

        // Same pattern as the shop owner name watcher: each edit passes the full current text of
        // the field to textChangeIdCardNum.
        this.idCardNumWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                target.textChangeIdCardNum(charSequence);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        ((TextView) view).addTextChangedListener(this.idCardNumWatcher);




        target.tvShopOwnerIdCardPicLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_owner_id_card_pic_label, "field 'tvShopOwnerIdCardPicLabel'", TextView.class);






        target.ivShopOwnerIdCardPicErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_owner_id_card_pic_error_icon, "field 'ivShopOwnerIdCardPicErrorIcon'", ImageView.class);




        // This view is both stored in tvShopOwnerIdCardPic and made clickable, so a tap on it
        // starts onClickIdCardUpload.
        view = Utils.findRequiredView(source, R.id.tv_shop_owner_id_card_pic, "field 'tvShopOwnerIdCardPic' and method 'onClickIdCardUpload'");

        target.tvShopOwnerIdCardPic = Utils.castView(view, R.id.tv_shop_owner_id_card_pic, "field 'tvShopOwnerIdCardPic'", TextView.class);

        this.shopOwnerIdCardPicView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickIdCardUpload();
            }
        });






        target.llRegionchooseCurrentLocation = Utils.findRequiredViewAsType(source, R.id.ll_regionchoose_current_location, "field 'llRegionchooseCurrentLocation'", LinearLayout.class);




        target.tvRegionchooseAllRegion = Utils.findRequiredViewAsType(source, R.id.tv_regionchoose_all_region, "field 'tvRegionchooseAllRegion'", TextView.class);




        target.tvBankAccountUserName = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_user_name, "field 'tvBankAccountUserName'", TextView.class);




        target.ivBankAccountUserNameErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_account_user_name_error_icon, "field 'ivBankAccountUserNameErrorIcon'", ImageView.class);




        target.tvBankUserName = Utils.findRequiredViewAsType(source, R.id.tv_bank_user_name, "field 'tvBankUserName'", TextView.class);




        view = Utils.findRequiredView(source, R.id.et_bank_account_num, "field 'etBankAccountNum' and method 'onBankCardNumTextChange'");

        target.etBankAccountNum = Utils.castView(view, R.id.et_bank_account_num, "field 'etBankAccountNum'", EditText.class);

        this.bankAccountNumView = view;

        // Passes the full account number text to onBankCardNumTextChange on each change; for
        // example typing a fourth digit after three delivers all four digits, not just the new
        // one.
        this.bankAccountNumWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                target.onBankCardNumTextChange(charSequence);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        ((TextView) view).addTextChangedListener(this.bankAccountNumWatcher);




        target.tvBankAccountNumLabel = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_num_label, "field 'tvBankAccountNumLabel'", TextView.class);




        target.ivBankAccountNumLabelErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_account_num_label_error_icon, "field 'ivBankAccountNumLabelErrorIcon'", ImageView.class);




        target.tvBankcardAreaLabel = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_area_label, "field 'tvBankcardAreaLabel'", TextView.class);




        target.ivBankcardAreaLabelErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_bankcard_area_label_error_icon, "field 'ivBankcardAreaLabelErrorIcon'", ImageView.class);




        target.tvBankcardArea = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_area, "field 'tvBankcardArea'", TextView.class);




        target.tvBankcardOpenBankLabel = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_open_bank_label, "field 'tvBankcardOpenBankLabel'", TextView.class);




        target.ivBankcardOpenBankLabelErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_bankcard_open_bank_label_error_icon, "field 'ivBankcardOpenBankLabelErrorIcon'", ImageView.class);




        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);




        // Tapping the branch bank phone text calls onBranchBankDial; the handler receives no
        // argument, so the fragment must read the number from its own fields.
        view = Utils.findRequiredView(source, R.id.tv_branch_bank_phone, "field 'tvBranchBankPhone' and method 'onBranchBankDial'");

        target.tvBranchBankPhone = Utils.castView(view, R.id.tv_branch_bank_phone, "field 'tvBranchBankPhone'", TextView.class);

        this.branchBankPhoneView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBranchBankDial();
            }
        });






        target.llBranchBankPhone = Utils.findRequiredViewAsType(source, R.id.ll_branch_bank_phone, "field 'llBranchBankPhone'", LinearLayout.class);




        target.rl = Utils.findRequiredViewAsType(source, R.id.rl_, "field 'rl'", RelativeLayout.class);






        target.rlShopOwnerIdCardPic = Utils.findRequiredViewAsType(source, R.id.rl_shop_owner_id_card_pic, "field 'rlShopOwnerIdCardPic'", RelativeLayout.class);




        target.rlSetFoodType = Utils.findRequiredViewAsType(source, R.id.rl_set_food_type, "field 'rlSetFoodType'", RelativeLayout.class);




        // The whole area row, not just its text, receives the click, so a tap anywhere in the row
        // calls onBankAreaClick.
        view = Utils.findRequiredView(source, R.id.rl_bankcard_area, "field 'rlBankcardArea' and method 'onBankAreaClick'");

        target.rlBankcardArea = Utils.castView(view, R.id.rl_bankcard_area, "field 'rlBankcardArea'", RelativeLayout.class);

        this.bankcardAreaView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBankAreaClick();
            }
        });






        view = Utils.findRequiredView(source, R.id.rl_bank_open_choose, "field 'rlBankOpenChoose' and method 'onBankChooseClick'");

        target.rlBankOpenChoose = Utils.castView(view, R.id.rl_bank_open_choose, "field 'rlBankOpenChoose'", RelativeLayout.class);

        this.bankOpenChooseView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBankChooseClick();
            }
        });






        target.llPartBankcardInfo = Utils.findRequiredViewAsType(source, R.id.ll_part_bankcard_info, "field 'llPartBankcardInfo'", LinearLayout.class);




        target.tvBankAdvicePhone = Utils.findRequiredViewAsType(source, R.id.tv_bank_advice_phone, "field 'tvBankAdvicePhone'", TextView.class);




        // This field is cast to BoldEditText, unlike the other inputs, which are cast to EditText;
        // if the layout holds another class the cast throws here.
        view = Utils.findRequiredView(source, R.id.et_bank_bind_phone, "field 'etBankBindPhone' and method 'textChangeBankBindPhone'");

        target.etBankBindPhone = Utils.castView(view, R.id.et_bank_bind_phone, "field 'etBankBindPhone'", BoldEditText.class);

        this.bankBindPhoneView = view;

        // Forwards the full current phone text to textChangeBankBindPhone on each edit, in the
        // same way as the other watchers.
        this.bankBindPhoneWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                target.textChangeBankBindPhone(charSequence);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        ((TextView) view).addTextChangedListener(this.bankBindPhoneWatcher);




        target.ivEtBankBindPhoneLabelErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_et_bank_bind_phone_label_error_icon, "field 'ivEtBankBindPhoneLabelErrorIcon'", ImageView.class);


    }

    /**
     * Subclasses overriding this must call super so the listeners are still detached and the
     * fragment's fields cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first so the field can be cleared before the fragment's view fields
        // are nulled through the local.
        UserInfoFragment target = this.target;

        // Guards against a second call: after the first unbind target is null, so repeating it
        // throws instead of running the listener removals on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;



        // Nulling each view field the constructor set lets the fragment drop its references to the
        // old view hierarchy; touching these fields afterwards yields null, so fragment code
        // running after unbind must check them.
        target.tvConfirm = null;




        target.tvRegionchooseCurrentLocaiton = null;




        target.tvShopOwnerNameLabel = null;






        target.ivShopOwnerNameErrorIcon = null;






        target.etShopOwnerName = null;




        target.tvShopOwnerIdLabel = null;






        target.ivShopOwnerIdErrorIcon = null;






        target.etIdCardNum = null;




        target.tvShopOwnerIdCardPicLabel = null;






        target.ivShopOwnerIdCardPicErrorIcon = null;






        target.tvShopOwnerIdCardPic = null;






        target.llRegionchooseCurrentLocation = null;




        target.tvRegionchooseAllRegion = null;




        target.tvBankAccountUserName = null;






        target.ivBankAccountUserNameErrorIcon = null;






        target.tvBankUserName = null;




        target.etBankAccountNum = null;




        target.tvBankAccountNumLabel = null;






        target.ivBankAccountNumLabelErrorIcon = null;






        target.tvBankcardAreaLabel = null;






        target.ivBankcardAreaLabelErrorIcon = null;






        target.tvBankcardArea = null;






        target.tvBankcardOpenBankLabel = null;






        target.ivBankcardOpenBankLabelErrorIcon = null;






        target.tvBankName = null;






        target.tvBranchBankPhone = null;






        target.llBranchBankPhone = null;






        target.rl = null;






        target.rlShopOwnerIdCardPic = null;






        target.rlSetFoodType = null;






        target.rlBankcardArea = null;






        target.rlBankOpenChoose = null;






        target.llPartBankcardInfo = null;




        target.tvBankAdvicePhone = null;




        target.etBankBindPhone = null;






        target.ivEtBankBindPhoneLabelErrorIcon = null;






        // Detaching the listener stops later clicks on a still-living view from calling into the
        // fragment after its bindings are gone.
        confirmView.setOnClickListener(null);
        confirmView = null;


        ((TextView) shopOwnerNameView).removeTextChangedListener(shopOwnerNameWatcher);
        // The watcher was removed on the preceding line using the same instance that was added;
        // only then are both references cleared.
        shopOwnerNameWatcher = null;
        shopOwnerNameView = null;


        ((TextView) idCardNumView).removeTextChangedListener(idCardNumWatcher);
        // Same removal for the ID card number input, so later edits no longer reach
        // textChangeIdCardNum.
        idCardNumWatcher = null;
        idCardNumView = null;




        // Clears the upload click handler before the reference, since the view may outlive this
        // binding.
        shopOwnerIdCardPicView.setOnClickListener(null);
        shopOwnerIdCardPicView = null;



        ((TextView) bankAccountNumView).removeTextChangedListener(bankAccountNumWatcher);
        // The bank account number watcher is released after removal, so onBankCardNumTextChange
        // stops receiving edits.
        bankAccountNumWatcher = null;
        bankAccountNumView = null;



        // Each of the remaining click views is detached and then released in the same two steps,
        // matching the five click listeners attached in the constructor.
        branchBankPhoneView.setOnClickListener(null);
        branchBankPhoneView = null;



        bankcardAreaView.setOnClickListener(null);
        bankcardAreaView = null;



        bankOpenChooseView.setOnClickListener(null);
        bankOpenChooseView = null;



        ((TextView) bankBindPhoneView).removeTextChangedListener(bankBindPhoneWatcher);
        // Last of the four text watchers; after this every listener the constructor attached has
        // been detached.
        bankBindPhoneWatcher = null;
        bankBindPhoneView = null;


    }
}
