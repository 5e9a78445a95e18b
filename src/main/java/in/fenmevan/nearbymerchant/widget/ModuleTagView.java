package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import timber.log.Timber;

/**
 * Small coloured bar in front of a home module's title; the colour comes from the server.
 */
public class ModuleTagView extends View {

    public ModuleTagView(Context context) {
        super(context);
    }

    public ModuleTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModuleTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param color a colour such as "#FF8100"; a colour that cannot be parsed keeps the old one
     */
    public void setColor(String color) {
        try {
            setBackgroundColor(Color.parseColor(color));
        } catch (IllegalArgumentException | NullPointerException e) {
            Timber.w("bad module tag colour: %s", color);
        }
    }
}
