// Stand-in for Landi's eptapi CardTypeInfo: the kind of card an application selection runs on.
package com.landicorp.android.eptapi.emv.data;

public class CardTypeInfo {
    private int cardType;
    private int protocol;

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }
}
