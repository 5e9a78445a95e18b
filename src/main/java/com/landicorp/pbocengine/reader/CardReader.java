/*
 * Puts the magnetic-stripe, contact IC and contactless readers behind one singleton, so a caller
 * can wait for whichever card arrives first. A card option is a bit mask: mag 0x01, IC 0x02 and RF
 * 0x04, as built by makeCardOption and matching the CARD_* constants. searchCard starts each
 * selected reader, and when one reports a card or a failure it stops the other two. The
 * OnSearchListenerEx overload also powers up an inserted IC card or activates a contactless card
 * before calling back. checkCard wraps that overload with a timeout posted on the main looper,
 * which is cancelled by whichever callback fires first or by stopCheckCard.
 */
package com.landicorp.pbocengine.reader;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.pbocengine.data.MagCardData;

public class CardReader {
    /**
     * Each combined constant is the OR of the single flags; for example, CARD_MAG_INSERT =
     * 0x01|0x02 = 0x03 and CARD_ALL = 0x07.
     */
    public static final int CARD_NONE = 0x00;
    public static final int CARD_MAG = 0x01;
    public static final int CARD_INSERT = 0x02;
    public static final int CARD_MAG_INSERT = 0x03;
    public static final int CARD_RF = 0x04;
    public static final int CARD_MAG_RF = 0x05;
    public static final int CARD_INSERT_RF = 0x06;
    public static final int CARD_ALL = 0x07;

    /**
     * Created eagerly; the three reader fields also fetch their own singletons once, so every
     * caller shares the same readers and the same timer state.
     */
    private static final CardReader sInstance = new CardReader();
    private IMagCardReader magCardReader = IMagCardReader.me();
    private IICCardReader icCardReader = IICCardReader.me();
    private IRFCardReader rfCardReader = IRFCardReader.me();

    /**
     * Bound to the main looper, so the timeout runnable is always delivered on the main thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * The timeout currently posted, or null when there is none; stopTimer needs this exact
     * reference to cancel it.
     */
    private Runnable rTimeout;

    public static CardReader me() {
        return sInstance;
    }

    private CardReader() {
    }

    /**
     * Builds the same mask that searchCard and stopSearch decode; for example, (true, false, true)
     * gives 0x01|0x04 = 0x05, which equals CARD_MAG_RF.
     */
    public static int makeCardOption(boolean magCard, boolean icCard, boolean rfCard) {
        int value = 0;
        if (magCard) {
            value |= 0x01;
        }
        if (icCard) {
            value |= 0x02;
        }
        if (rfCard) {
            value |= 0x04;
        }
        return value;
    }

    /**
     * Fallback in seconds, used when checkCard is given zero or a negative timeout.
     */
    private static final int CHECK_TIEMOUT = 30;

    public void checkCard(int cardOption, int timeoutSeconds, final OnCheckCardListener listener) {
        // The timer starts before the readers, so a reader that reports at once, inside
        // searchCard, still finds a timer to cancel.
        startTimer(timeoutSeconds, listener);
        searchCard(cardOption, new OnSearchListenerEx() {

            @Override
            public void onCardSwiped(MagCardData magCardData) {
                // Each callback cancels the timeout first, so a pending onTimeout is not delivered
                // after a card result.
                stopTimer();
                listener.onCardSwiped(magCardData);
            }

            @Override
            public void onCardPowerUp(int respCode, byte[] data) {
                stopTimer();
                listener.onCardPowerUp(respCode, data);
            }

            @Override
            public void onCardActivate(RFDriver intf) {
                stopTimer();
                listener.onCardActivate(intf);
            }

            @Override
            public void onMagCardFail(int code, String msg) {
                stopTimer();
                listener.onMagCardFail(code, msg);
            }

            @Override
            public void onICCardFail(int code, String msg) {
                stopTimer();
                listener.onICCardFail(code, msg);
            }

            @Override
            public void onRFCardFail(int code, String msg) {
                stopTimer();
                listener.onRFCardFail(code, msg);
            }
        });
    }

    /**
     * Cancels the timeout and stops all three readers, whichever ones were selected.
     */
    public void stopCheckCard() {
        stopTimer();
        stopSearch();
    }

    private void startTimer(int seconds, final OnCheckCardListener listener) {
        // Clears any timeout still pending, so at most one is ever posted; a second checkCard
        // replaces the timer of the first.
        stopTimer();
        rTimeout = new Runnable() {
            @Override
            public void run() {
                // Only notifies the listener: the readers keep searching until stopCheckCard or
                // stopSearch is called, and rTimeout is not reset here.
                listener.onTimeout();
            }
        };

        if (seconds <= 0) {
            seconds = CHECK_TIEMOUT;
        }
        // Converts seconds to milliseconds: an input of 0 falls back to 30, giving 30000 ms, and
        // an input of 15 gives 15000 ms.
        int delay = seconds * 1000;
        uiHandler.postDelayed(rTimeout, delay);
    }

    private void stopTimer() {
        if (rTimeout != null) {
            uiHandler.removeCallbacks(rTimeout);
            rTimeout = null;
        }
    }

    /**
     * Callbacks that only report detection: an inserted card or a passed contactless card, with no
     * power-up or activation.
     */
    public interface OnSearchListener {
        public abstract void onCardSwiped(MagCardData magCardData);

        public abstract void onCardInsert();

        public abstract void onCardPass(String cardType);

        public abstract void onSwipeFail(int code, String msg);

        public abstract void onInsertFail(int code, String msg);

        public abstract void onPassFail(int code, String msg);
    }

    /**
     * Callbacks that come once the card is ready (powered up for IC, activated for RF), with a
     * separate failure callback for each interface.
     */
    public interface OnSearchListenerEx {
        public abstract void onCardSwiped(MagCardData magCardData);

        public abstract void onCardPowerUp(int respCode, byte[] data);

        public abstract void onCardActivate(RFDriver intf);

        public abstract void onMagCardFail(int code, String msg);

        public abstract void onICCardFail(int code, String msg);

        public abstract void onRFCardFail(int code, String msg);
    }

    public interface OnCheckCardListener extends OnSearchListenerEx {
        public abstract void onTimeout();
    }

    /**
     * Starts each reader whose bit is set in cardOption; the first reader to report, by success or
     * failure, stops the other two.
     */
    public void searchCard(int cardOption, final OnSearchListener listener) {
        boolean supportMag = (cardOption & 0x01) != 0;
        boolean supportIC = (cardOption & 0x02) != 0;
        boolean supportRF = (cardOption & 0x04) != 0;

        if (supportMag) {
            magCardReader.searchCard(new IMagCardReader.OnSwipeListener() {
                @Override
                public void onCardSwiped(MagCardData magCardData) {
                    // CARD_INSERT | CARD_RF is 0x06, so only the IC and RF readers are stopped
                    // here.
                    stopSearch(CARD_INSERT | CARD_RF);
                    listener.onCardSwiped(magCardData);
                }

                @Override
                public void onFail(int code, String msg) {
                    stopSearch(CARD_INSERT | CARD_RF);
                    listener.onSwipeFail(code, msg);
                }
            });
        }

        if (supportIC) {
            icCardReader.searchCard(new IICCardReader.OnInsertListener() {
                @Override
                public void onCardInsert() {
                    stopSearch(CARD_MAG | CARD_RF);
                    listener.onCardInsert();
                }

                @Override
                public void onFail(int code, String msg) {
                    stopSearch(CARD_MAG | CARD_RF);
                    listener.onInsertFail(code, msg);
                }
            });
        }

        if (supportRF) {
            rfCardReader.searchCard(new IRFCardReader.OnPassListener() {
                @Override
                public void onCardPass(String cardType) {
                    stopSearch(CARD_MAG | CARD_INSERT);
                    listener.onCardPass(cardType);
                }

                @Override
                public void onFail(int code, String msg) {
                    stopSearch(CARD_MAG | CARD_INSERT);
                    listener.onPassFail(code, msg);
                }
            });
        }
    }

    /**
     * The same fan-out as the detection-only overload, but an inserted card is powered up and a
     * passed contactless card is activated before the listener hears of it.
     */
    public void searchCard(int cardOption, final OnSearchListenerEx listener) {
        boolean supportMag = (cardOption & 0x01) != 0;
        boolean supportIC = (cardOption & 0x02) != 0;
        boolean supportRF = (cardOption & 0x04) != 0;

        if (supportMag) {
            magCardReader.searchCard(new IMagCardReader.OnSwipeListener() {
                @Override
                public void onCardSwiped(MagCardData magCardData) {
                    stopSearch(CARD_INSERT | CARD_RF);
                    listener.onCardSwiped(magCardData);
                }

                @Override
                public void onFail(int code, String msg) {
                    stopSearch(CARD_INSERT | CARD_RF);
                    listener.onMagCardFail(code, msg);
                }
            });
        }

        if (supportIC) {
            icCardReader.searchCard(new IICCardReader.OnInsertListener() {
                @Override
                public void onCardInsert() {
                    stopSearch(CARD_MAG | CARD_RF);
                    // Power-up runs after the other readers are stopped. Its failure arrives as
                    // onICCardFail, the same callback as an insert failure, so the two can only be
                    // told apart by code and message.
                    icCardReader.powerUp(new IICCardReader.OnPowerUpListener() {
                        @Override
                        public void onCardPowerUp(int respCode, byte[] data) {
                            listener.onCardPowerUp(respCode, data);
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            listener.onICCardFail(code, msg);
                        }
                    });
                }

                @Override
                public void onFail(int code, String msg) {
                    stopSearch(CARD_MAG | CARD_RF);
                    listener.onICCardFail(code, msg);
                }
            });
        }

        if (supportRF) {
            rfCardReader.searchCard(new IRFCardReader.OnPassListener() {
                @Override
                public void onCardPass(String cardType) {
                    stopSearch(CARD_MAG | CARD_INSERT);
                    // The card type string from the RF search is passed unchanged to activate.
                    rfCardReader.activate(cardType, new IRFCardReader.OnActivateListener() {
                        @Override
                        public void onCardActivate(RFDriver intf) {
                            listener.onCardActivate(intf);
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            listener.onRFCardFail(code, msg);
                        }
                    });
                }

                @Override
                public void onFail(int code, String msg) {
                    stopSearch(CARD_MAG | CARD_INSERT);
                    listener.onRFCardFail(code, msg);
                }
            });
        }
    }

    /**
     * Decodes the same bit mask as searchCard; a mask of 0 stops nothing.
     */
    public void stopSearch(int cardOption) {
        boolean supportMag = (cardOption & 0x01) != 0;
        boolean supportIC = (cardOption & 0x02) != 0;
        boolean supportRF = (cardOption & 0x04) != 0;

        if (supportMag) {
            magCardReader.stopSearch();
        }
        if (supportIC) {
            icCardReader.stopSearch();
        }
        if (supportRF) {
            rfCardReader.stopSearch();
        }
    }

    public void stopSearch() {
        magCardReader.stopSearch();
        icCardReader.stopSearch();
        rfCardReader.stopSearch();
    }

    public interface OnPowerUpListener {
        void onCardPowerUp(int respCode, byte[] data);

        void onFail(int code, String msg);
    }

    /**
     * Adapts the IC reader's power-up callback to CardReader's own listener type, passing the
     * response code and data through unchanged.
     */
    public void powerUpCard(final OnPowerUpListener listener) {
        icCardReader.powerUp(new IICCardReader.OnPowerUpListener() {
            @Override
            public void onCardPowerUp(int respCode, byte[] data) {
                listener.onCardPowerUp(respCode, data);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onFail(code, msg);
            }
        });
    }

    public void powerDownCard() {
        icCardReader.powerDown();
    }

    public interface OnActivateListener {
        void onCardActivate(RFDriver intf);

        void onFail(int code, String msg);
    }

    /**
     * Adapts the RF activation callback in the same way, passing the driver or the failure code
     * and message straight through.
     */
    public void activateCard(String cardType, final OnActivateListener listener) {
        rfCardReader.activate(cardType, new IRFCardReader.OnActivateListener() {
            @Override
            public void onCardActivate(RFDriver intf) {
                listener.onCardActivate(intf);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onFail(code, msg);
            }
        });
    }

    public void haltCard() {
        rfCardReader.halt();
    }

}
