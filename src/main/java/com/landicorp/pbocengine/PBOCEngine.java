/*
 * Declares the card detection and PBOC/EMV transaction API of the terminal. checkCard reports a
 * swipe, insertion, tap, timeout or error through CheckCardListener. startPBOC runs a transaction
 * that calls back through PBOCHandler, and the import methods and inputOnlineResult carry the
 * caller's answers back into it. AID and RID lists, EMV data and tag values are updated or read
 * directly, and readUPCard reports through UPCardListener. PBOCFactory returns the shared
 * instance.
 */
package com.landicorp.pbocengine;

import android.os.Bundle;

import com.landicorp.android.eptapi.emv.data.CandidateAppInfo;

import java.util.List;

/**
 * Card checking and PBOC (EMV) transaction flow of the terminal.
 */
public interface PBOCEngine {

    void checkCard(Bundle option, int timeout, CheckCardListener listener);

    void stopCheckCard();

    void startPBOC(int transactionType, Bundle option, PBOCHandler pbocHandler);

    void abortPBOC();

    boolean updateAID(int operation, String aidList);

    boolean updateRID(int operation, String rid);

    void importAmount(int amount);

    void importAppSelect(int appIndex);

    void importCardConfirmResult(boolean isConfirm);

    void importPin(int option, byte[] pin);

    void importCertConfirmResult(int option);

    void inputOnlineResult(Bundle online, OnlineResultHandler handler);

    void setEMVData(List<String> tlvList);

    String getAppTLVList(String[] tags);

    byte[] getCardData(String tag);

    String getPBOCData(String tag);

    CandidateAppInfo getCandidateAppInfo();

    void readUPCard(UPCardListener upCardListener);

    /**
     * Each method reports one outcome of a checkCard call: track data for a swipe, power-up for a
     * contact card, activation for a contactless card, a timeout, or an error code with a message.
     */
    interface CheckCardListener {
        void onCardSwiped(Bundle track);

        void onCardPowerUp();

        void onCardActivate();

        void onTimeout();

        void onError(int error, String message);
    }

    /**
     * Callbacks that a running startPBOC transaction makes, ending with onTransactionResult.
     */
    interface PBOCHandler {
        void onRequestAmount();

        void onSelectApplication(List<String> appNameList);

        void onConfirmCardInfo(Bundle cardInfo);

        void onConfirmCertInfo(String certName, String certValue);

        void onRequestInputPIN(boolean isOfflinePin, int leftCount);

        void onRequestOnlineProcess(Bundle result);

        void onTransactionResult(int result, Bundle data);
    }

    interface OnlineResultHandler {
        void onProccessResult(int result, Bundle data);
    }

    interface UPCardListener {
        void onRead(Bundle data);

        void onError(int error, String message);
    }
}
