// Stand-in for Landi's eptapi TerminalFixData: fixed terminal data handed to the kernel.
package com.landicorp.android.eptapi.emv.data;

public class TerminalFixData {
    private byte[] aquirerID;
    private byte[] countryCode;
    private byte[] transactionCurrency;
    private byte[] merchantCategoryCode;
    private byte[] referenceCurrency;
    private byte referenceCurrencyExp;

    public void setAquirerID(byte[] aquirerID) {
        this.aquirerID = aquirerID;
    }

    public void setCountryCode(byte[] countryCode) {
        this.countryCode = countryCode;
    }

    public void setTransactionCurrency(byte[] transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public void setMerchantCategoryCode(byte[] merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    public void setReferenceCurrency(byte[] referenceCurrency) {
        this.referenceCurrency = referenceCurrency;
    }

    public void setReferenceCurrencyExp(byte referenceCurrencyExp) {
        this.referenceCurrencyExp = referenceCurrencyExp;
    }
}
