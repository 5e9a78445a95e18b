/*
 * Five colour choices, with ordinals from BLACK 0 to YELLOW 4.
 */
package com.landicorp.pbocengine.data;

public enum TextColor {
    BLACK, RED, GREEN, BLUE, YELLOW
}
