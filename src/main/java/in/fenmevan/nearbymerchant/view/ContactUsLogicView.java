/*
 * One callback hands over the contact details as SpannableString values plus the phone entry from
 * ContactUsEntity.
 */
package in.fenmevan.nearbymerchant.view;

import android.text.SpannableString;

import in.fenmevan.nearbymerchant.data.entity.ContactUsEntity;

public interface ContactUsLogicView extends BaseUiLogicView {
  void initRender(SpannableString qq, SpannableString wx, ContactUsEntity.CsinfoBean phone,
    SpannableString problem);
}
