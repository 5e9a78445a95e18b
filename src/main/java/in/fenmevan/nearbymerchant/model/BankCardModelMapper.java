/*
 * Turns a BankCardListEntity into a BankCardModel for display. transfer copies the bank-info
 * section and the audit section independently, so either can be missing without affecting the
 * other, and it formats the card number through formatCardNo. The injected Context is used only to
 * read the default bank-name string resource.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;

import javax.inject.Inject;

public class BankCardModelMapper {

    private Context context;

    @Inject
    public BankCardModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Expects a non-null entity; a null bank-info or audit section just leaves the matching model
     * fields at their defaults.
     */
    public BankCardModel transfer(BankCardListEntity bankCardListEntity) {

        BankCardListEntity.BankinfoEntity bankinfo = bankCardListEntity.getBankinfo();

        BankCardModel bankCardModel = new BankCardModel();
        if (bankinfo != null) {
            String bankName = bankinfo.getBank_name();
            // A null or empty bank name falls back to the common bank card string, so the name
            // shown is never blank.
            bankCardModel.setBankName(TextUtils.isEmpty(bankName) ? context.getString(R.string.common_bank_card) : bankName);
            bankCardModel.setUserName(bankinfo.getName());
            bankCardModel.setCardNum(formatCardNo(bankinfo.getCardno()));
            bankCardModel.setBankIconUrl(bankinfo.getIcon());
        }

        // The audit block is copied field by field, and the content list is passed on as the
        // model's audit entries.
        BankCardListEntity.BankCardAuditEntity bankCardAuditEntity = bankCardListEntity.getAudit_info();
        if (bankCardAuditEntity != null) {
            bankCardModel.setAuditTitle(bankCardAuditEntity.getTitle());
            bankCardModel.setAnditSubTitle(bankCardAuditEntity.getSubtitle());
            bankCardModel.setProcess(bankCardAuditEntity.getProcess());
            bankCardModel.setAuditInfos(bankCardAuditEntity.getContent());
            bankCardModel.setShowButton(bankCardAuditEntity.isShow_button());
            bankCardModel.setRemitBack(bankCardAuditEntity.isRemit_back());
            bankCardModel.setState(bankCardAuditEntity.getState());
        }

        return bankCardModel;
    }

    /**
     * Returns "" for a null or empty number. A 19-character number is split 5-5-5-4 and a
     * 16-character one 4-4-4-4, with two spaces between groups, e.g. 1234567890123456 becomes 1234
     * 5678  9012  3456. Any other length is passed to FormatUtil.formatBankCard.
     */
    @NonNull
    String formatCardNo(String cardNo) {
        String cardNoDispaly;

        if (TextUtils.isEmpty(cardNo)) {
            cardNoDispaly = "";
        } else {
            StringBuilder builder = new StringBuilder();
            if (cardNo.length() == 19) {
                builder.append(cardNo.substring(0, 5)).append("  ");
                builder.append(cardNo.substring(5, 10)).append("  ");
                builder.append(cardNo.substring(10, 15)).append("  ");
                builder.append(cardNo.substring(15, 19));
            } else if (cardNo.length() == 16) {
                builder.append(cardNo.substring(0, 4)).append("  ");
                builder.append(cardNo.substring(4, 8)).append("  ");
                builder.append(cardNo.substring(8, 12)).append("  ");
                builder.append(cardNo.substring(12, 16));
            } else {
                builder.append(FormatUtil.formatBankCard(cardNo));
            }
            cardNoDispaly = builder.toString();
        }
        return cardNoDispaly;
    }

}
