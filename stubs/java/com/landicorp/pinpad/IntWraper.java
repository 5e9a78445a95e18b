// Stand-in for Landi's pinpad IntWraper: an int out-parameter of Pinpad calls (never filled, as there is no pinpad).
package com.landicorp.pinpad;

public class IntWraper {
}
