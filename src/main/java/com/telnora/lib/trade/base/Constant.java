package com.telnora.lib.trade.base;

public class Constant {
    /** Card of the current trade: 1 contact IC, 2 magnetic stripe, 3 contactless. */
    public static int CARD_TYPE = 2;
}
