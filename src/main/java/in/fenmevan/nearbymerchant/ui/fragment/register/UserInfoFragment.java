/*
 * Screen for the shop owner's name, ID card number and photo, and the bank account number, area,
 * bank and bound phone. It passes every edit and click to a presenter and shows the error icons
 * and values the presenter pushes back through the UserInfoView methods. onAttach injects
 * dependencies and links the presenter; onCreateView inflates and binds the views;
 * onActivityCreated installs the name filter and bank-number formatter, then calls presenter.init.
 * Back navigation, from the app bar or the back key, hands the typed name, ID and card number to
 * the presenter rather than leaving directly. Views are released in onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.FormatUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.UserInfoPresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.WheelDialog;
import in.fenmevan.nearbymerchant.view.UserInfoView;
import in.fenmevan.nearbymerchant.widget.BoldEditText;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class UserInfoFragment extends BaseSoftKeyBoardFragment<UserInfoPresenter> implements UserInfoView {

  @BindView(R.id.rl)
  RelativeLayout        rl;
  @BindView(R.id.tv_confirm)
  TextView              tvConfirm;
  @BindView(R.id.et_bank_account_num)
  EditText              etBankAccountNum;
  @BindView(R.id.et_id_card_num)
  EditText              etIdCardNum;
  @BindView(R.id.et_shop_owner_name)
  EditText              etShopOwnerName;
  @BindView(R.id.tv_shop_owner_name_label)
  TextView              tvShopOwnerNameLabel;
  @BindView(R.id.tv_shop_owner_id_label)
  TextView              tvShopOwnerIdLabel;
  @BindView(R.id.tv_shop_owner_id_card_pic_label)
  TextView              tvShopOwnerIdCardPicLabel;
  @BindView(R.id.tv_shop_owner_id_card_pic)
  TextView              tvShopOwnerIdCardPic;
  @BindView(R.id.tv_bank_account_num_label)
  TextView              tvBankAccountNumLabel;
  @BindView(R.id.iv_bank_account_num_label_error_icon)
  ImageView             ivBankAccountNumLabelErrorIcon;
  @BindView(R.id.tv_bankcard_area_label)
  TextView              tvBankcardAreaLabel;
  @BindView(R.id.iv_bankcard_area_label_error_icon)
  ImageView             ivBankcardAreaLabelErrorIcon;
  @BindView(R.id.tv_bankcard_open_bank_label)
  TextView              tvBankcardOpenBankLabel;
  @BindView(R.id.iv_bankcard_open_bank_label_error_icon)
  ImageView             ivBankcardOpenBankLabelErrorIcon;
  @BindView(R.id.tv_bank_account_username)
  TextView              tvBankAccountUserName;
  @BindView(R.id.iv_bank_account_username_error_icon)
  ImageView             ivBankAccountUserNameErrorIcon;
  @BindView(R.id.tv_bankcard_area)
  TextView              tvBankcardArea;
  @BindView(R.id.tv_bank_name)
  TextView              tvBankName;
  @BindView(R.id.iv_shop_owner_name_error_icon)
  ImageView             ivShopOwnerNameErrorIcon;
  @BindView(R.id.iv_shop_owner_id_card_pic_error_icon)
  ImageView             ivShopOwnerIdCardPicErrorIcon;
  @BindView(R.id.iv_shop_owner_id_error_icon)
  ImageView             ivShopOwnerIdErrorIcon;
  @BindView(R.id.rl_shop_owner_id_card_pic)
  RelativeLayout        rlShopOwnerIdCardPic;
  @BindView(R.id.rl_bankcard_area)
  RelativeLayout        rlBankcardArea;
  @BindView(R.id.rl_bank_open_choose)
  RelativeLayout        rlBankOpenChoose;
  @BindView(R.id.ll_part_bankcard_info)
  LinearLayout          llPartBankcardInfo;
  @BindView(R.id.tv_regionchoose_all_region)
  TextView              tvRegionchooseAllRegion;
  @BindView(R.id.tv_regionchoose_current_locaiton)
  TextView              tvRegionchooseCurrentLocaiton;
  @BindView(R.id.ll_regionchoose_current_location)
  LinearLayout          llRegionchooseCurrentLocation;
  @BindView(R.id.et_bank_bind_phone)
  BoldEditText          etBankBindPhone;
  @BindView(R.id.tv_bank_user_name)
  TextView              tvBankUserName;
  @BindView(R.id.iv_et_bank_bind_phone_label_error_icon)
  ImageView             ivEtBankBindPhoneLabelErrorIcon;
  @BindView(R.id.tv_branch_bank_phone)
  TextView              tvBranchBankPhone;
  @BindView(R.id.tv_bank_advice_phone)
  TextView              tvBankAdvicePhone;
  @BindView(R.id.ll_branch_bank_phone)
  LinearLayout          llBranchBankPhone;
  @BindView(R.id.rl_set_food_type)
  RelativeLayout        rlSetFoodType;
  private Unbinder      unbinder;
  /**
   * Created in onActivityCreated. The render*ErrorIcon methods use it, so they must not run before
   * that point.
   */
  private RegisterUiHelper uiHelper;

  /**
   * Sets no arguments itself, so the getArguments() passed to presenter.init is whatever the
   * caller supplies.
   */
  public static UserInfoFragment createFragment() {
    return new UserInfoFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The presenter field is filled by component.inject, so it must come before presenter.setView.
    // Both are skipped when there is no activity.
    if (getActivity() != null) {
      UserComponent component = getComponent(UserComponent.class);
      component.inject(this);
      presenter.setView(this);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_user_info, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onInitAppBar(AppBar appBar) {
    super.onInitAppBar(appBar);
    // The app-bar back arrow takes the same path as the hardware back key.
    appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
      handleBackWithInput();
    });

    appBar.setTitle(getString(R.string.title_add_bankcard_detail_info));
    appBar.setShowRight(false);
  }

  private void handleBackWithInput() {
    String name = etShopOwnerName.getText().toString();
    String idCard = etIdCardNum.getText().toString();
    String cardNum = etBankAccountNum.getText().toString();
    // 返回的时候填入数据
    presenter.handleBack(name, idCard, cardNum);
  }

  @Override
  protected boolean onFragmentBackPressed() {
    // Returns true to tell the base class the press was handled. Leaving the screen is left to
    // presenter.handleBack.
    handleBackWithInput();
    return true;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Rejects the whole inserted range if any character in it is whitespace or a digit, by
    // returning "" in its place. Pasting "Li 3" inserts nothing. Returning null keeps the input as
    // typed.
    InputFilter filter = (source, start, end, dest, dstart, dend) -> {
      for (int i = start; i < end; i++) {
        if (Character.isWhitespace(source.charAt(i)) || Character.isDigit(source.charAt(i))) {
          return "";
        }
      }
      return null;
    };

    // The character filter runs first, then the name is capped at 12 characters.
    etShopOwnerName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(12)});

    // Builds the hint as an orange asterisk followed by the tip string in aluminium, both
    // converted to styled text with Html.fromHtml.
    tvBankAdvicePhone.setText(Html.fromHtml(FormatUtil.formatColorHtml(getContext(),
        "*", R.color.palette_orange) + FormatUtil
        .formatColorHtml(getContext(), getString(R.string.signup_module_dail_phone_preffix_tip),
            R.color.palette_aluminium)));

    uiHelper = RegisterUiHelper.create(getContext().getApplicationContext());


    // Reformats the bank card number into space-separated groups on each edit and places the caret
    // by hand, because setText would otherwise move it.
    etBankAccountNum.addTextChangedListener(new NearTextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // 如果是携带空格的字符串，截去空格再填充空格，防止出现两个连着的空格
        Timber.v("on--s--" + s + "  start-" +
            start + "  count--" + count + "  before---" + before);

        // Text with fewer than 4 or 25 or more characters, spaces included, is left as is.
        int length = s.length();
        if (length >= 25 || length < 4) {
          return;
        }
        // Any setText below calls this watcher again with start 0 and before equal to the old
        // length, so none of the three branches match and the recursion stops. For the same
        // reason, a number set by renderBankAccountNum is not reformatted. Example: typing 9 at
        // the end of "1234 5678" gives start 9, length 10, before 0, so this branch runs.
        if (before == 0 && start == s.length() - 1) { // 直接在最后输入了一个字符，使用最原始的方式进行更新
          String cache1 = s.toString().replace(" ", "").trim();
          cache1 = FormatUtil.formatBankCard(cache1);
          etBankAccountNum.setText(cache1);
          etBankAccountNum.setSelection(cache1.length());
        } else if (start > 0 && before == 1) { // 删除一个字符，此时就要进行特殊处理
          String cache1 = s.toString().replace(" ", "").trim();
          cache1 = FormatUtil.formatBankCard(cache1);
          etBankAccountNum.setText(cache1);

          if (start > cache1.length()) {
            etBankAccountNum.setSelection(cache1.length());
          } else {
            etBankAccountNum.setSelection(start);
          }

        }  // 添加一个字符，此时就要进行特殊处理
        else if (start > 0 && before == 0) {
          // Insertion before the end, with before 0: reformat, then put the caret after the
          // inserted character at start + 1, clamped to the new length.
          String cache1 = s.toString().replace(" ", "").trim();
          cache1 = FormatUtil.formatBankCard(cache1);
          etBankAccountNum.setText(cache1);
          if (start > cache1.length()) {
            etBankAccountNum.setSelection(cache1.length());
          } else {
            etBankAccountNum.setSelection(start + 1);
          }
        }
      }
    });
    // The presenter is initialised last, after uiHelper and the watchers exist, so values it
    // renders immediately can use them.
    presenter.init(getArguments());
  }

  @Override
  public void showFormFilterDialog(String format) {
    new AlertDialog.Builder(getActivity()).setMessage(format)
        .setPositiveButton(getString(R.string.text_ok), (dialog, which) -> {
          dialog.dismiss();
        })
        .create()
        .show();
  }

  @Override
  public View getNextView() {
    return tvConfirm;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void showWheelChooseDialog(Map<String, List<String>> map) {

    // Shows a wheel picker built from the map. On confirm, the chosen group and child indices go
    // to presenter.chooseArea; cancel does nothing.
    DialogFactory.getWheelDialogBuilder().setListener(new WheelDialog.ClickListener() {
      @Override
      public void onConfirm(View view, int groupPosition, int childPosition) {
        Timber.v("onConfirm() called with: view = [" + view + "], groupPosition = [" + groupPosition +
            "], childPosition = [" + childPosition + "]");
        presenter.chooseArea(groupPosition, childPosition);
      }

      @Override
      public void onCancel(View view) {

      }
    }).setData(map).setMsg(getString(R.string.user_info_wheel_hint)).build(getActivity()).show();
  }

  @Override
  public void renderShopOwnerNameErrorIcon(boolean bool) {
    // Each render*ErrorIcon method passes the flag to uiHelper.renderErrorView together with the
    // matching icon and input view. The click handlers below pass true before calling the
    // presenter.
    uiHelper.renderErrorView(bool, ivShopOwnerNameErrorIcon, etShopOwnerName);
  }

  @Override
  public void renderIdCardErrorIcon(boolean bool) {
    uiHelper.renderErrorView(bool, ivShopOwnerIdErrorIcon, etIdCardNum);
  }

  @Override
  public void renderIdCardImgErrorIcon(boolean bool) {
    uiHelper.renderErrorView(bool, ivShopOwnerIdCardPicErrorIcon, tvShopOwnerIdCardPic);
  }

  @Override
  public void renderBankCardNumErrorIcon(boolean bool) {
    uiHelper.renderErrorView(bool, ivBankAccountNumLabelErrorIcon, etBankAccountNum);
  }

  @Override
  public void renderBankAreaErrorIcon(boolean bool) {
    uiHelper.renderErrorView(bool, ivBankcardAreaLabelErrorIcon, tvBankcardArea);
  }

  @Override
  public void renderBankChooseErrorIcon(boolean bool) {
    uiHelper.renderErrorView(bool, ivBankcardOpenBankLabelErrorIcon, tvBankName);
  }

  @Override
  public void renderBankBindPhoneErrorIcon(boolean bool) {
    uiHelper.renderErrorView(bool, ivEtBankBindPhoneLabelErrorIcon, etBankBindPhone);
  }

  @Override
  public void renderIdCardNum(String str) {
    // str must not be null because str.length() is used to put the caret at the end.
    if (etIdCardNum != null) {
      etIdCardNum.setText(str);
      etIdCardNum.setSelection(str.length());
    }
  }

  @Override
  public void renderShopOwnerName(String str) {

    if (etShopOwnerName != null) {
      etShopOwnerName.setText(str);
    }
  }

  @Override
  public void renderBankBindPhone(String str) {
    if (etBankBindPhone != null) {
      etBankBindPhone.setText(str);
    }
  }

  @Override
  public void renderIdCardImgByStatus(boolean isIdCardUploaded) {
    if (isIdCardUploaded) {
      tvShopOwnerIdCardPic.setText(R.string.upload_already);
    } else {
      tvShopOwnerIdCardPic.setText(R.string.upload_not_yet);
    }
  }

  @Override
  public void renderBankUserName(String str) {
    // A null or empty value is ignored and the previous text stays. This differs from
    // renderBankContacts, which hides its row.
    if (tvBankUserName != null && !TextUtils.isEmpty(str)) {
      tvBankUserName.setText(str);
    }
  }

  @Override
  public void renderBankAccountNum(String str) {
    if (etBankAccountNum != null && !TextUtils.isEmpty(str)) {
      etBankAccountNum.setText(str);
    }
  }

  @Override
  public void renderBankName(String str) {
    if (tvBankName != null && !TextUtils.isEmpty(str)) {
      tvBankName.setText(str);
    }
  }

  @Override
  public void renderBankContacts(String str) {
    // Without a contact number, the whole branch-phone row is hidden rather than shown empty.
    if (TextUtils.isEmpty(str)) {
      llBranchBankPhone.setVisibility(View.GONE);
    } else {
      llBranchBankPhone.setVisibility(View.VISIBLE);
      tvBranchBankPhone.setText(str);
    }
  }

  @Override
  public void renderBankArea(String str) {
    if (tvBankcardArea != null && !TextUtils.isEmpty(str)) {
      tvBankcardArea.setText(str);
    }
  }

  @Override
  public void startActionForDial(String phone) {
    Intent intent;
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
    intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
    startActivity(intent);
  }

  @OnClick(R.id.tv_shop_owner_id_card_pic)
  public void onClickIdCardUpload() {
    renderIdCardImgErrorIcon(true);
    presenter.clickUploadIdCard();
  }

  @OnClick(R.id.rl_bankcard_area)
  public void onBankAreaClick() {
    renderBankAreaErrorIcon(true);
    presenter.clickChooseBankArea();
  }

  @OnClick(R.id.rl_bank_open_choose)
  public void onBankChooseClick() {
    renderBankChooseErrorIcon(true);
    presenter.clickChooseBank();
  }

  @OnClick(R.id.tv_branch_bank_phone)
  public void onBranchBankDial() {
    presenter.clickDialBankContacts();
  }

  @OnClick(R.id.tv_confirm)
  public void onConfirm() {
    // All four inputs are read as displayed, so the card number reaches the presenter with its
    // formatting spaces.
    String name = etShopOwnerName.getText().toString();
    String idCard = etIdCardNum.getText().toString();
    String cardNum = etBankAccountNum.getText().toString();
    String bindPhone = etBankBindPhone.getText().toString();

    presenter.clickConfirm(name, idCard, cardNum, bindPhone);
  }


  /**
   * Despite its name, this fires on every text change, including changes made by
   * renderShopOwnerName.
   */
  @OnTextChanged(R.id.et_shop_owner_name)
  public void onShopOwnerNameFocus(CharSequence s) {
    presenter.textChangeShopOwnerName(s);
  }

  @OnTextChanged(R.id.et_bank_account_num)
  public void onBankCardNumTextChange(CharSequence s) {
    // Also fires for each setText made by the formatting watcher, so the presenter sees the raw
    // edit and then the reformatted text.
    presenter.textChangeBankCardNum(s);
  }

  @OnTextChanged(R.id.et_id_card_num)
  public void textChangeIdCardNum(CharSequence s) {
    presenter.textChangeIdCardNum(s);
  }

  @OnTextChanged(R.id.et_bank_bind_phone)
  public void textChangeBankBindPhone(CharSequence s) {
    presenter.textChangeBankBindPhone(s);
  }
}
