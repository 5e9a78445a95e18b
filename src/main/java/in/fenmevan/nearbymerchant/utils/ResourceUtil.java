/*
 * Thin wrappers over ResourcesCompat that look up a colour, a drawable or a colour state list by
 * resource id, always with a null theme, so the result does not depend on any activity theme.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.res.ResourcesCompat;

/**
 * Resource lookups that work on every API level.
 */
public class ResourceUtil {

    /**
     * Returns the colour as a packed ARGB int.
     */
    public static int getColor(Resources resources, @ColorRes int id) {
        return ResourcesCompat.getColor(resources, id, null);
    }

    public static Drawable getDrawable(Resources resources, @DrawableRes int id) {
        return ResourcesCompat.getDrawable(resources, id, null);
    }

    public static ColorStateList getColorStateList(Resources resources, @ColorRes int id) {
        return ResourcesCompat.getColorStateList(resources, id, null);
    }
}
