/*
 * Appends a price filter to an EditText and keeps the filters it already has.
 */
package com.cyrabex.base.lib.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class TextEditUtil {

    /**
     * Lets the field take a price: at most two digits after one decimal point, and a leading
     * point becomes "0.".
     */
    public static void setPricePoint(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the full text as it would be after this edit, so the checks see the whole
                // result and not just the typed characters.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                if (result.startsWith(".")) {
                    // Typing ".5" at the start yields "0.5". Any other edit that would leave the
                    // text starting with a point is rejected.
                    return dstart == 0 && source.toString().startsWith(".") ? "0" + source.subSequence(start, end) : "";
                }
                int dot = result.indexOf('.');
                // Rejects a second point or a third digit after the point, so "12.34" is accepted
                // while "12.345" and "1.2.3" are refused. Returning null keeps the edit as typed.
                if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > 2)) {
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(filters);
    }
}
