package com.cyrabex.essential.model;

import android.net.Uri;

/**
 * One entry of a menu: an icon, a text and the uri that a click opens.
 */
public class ListIconTextModel {

    private Uri iconUri;
    private String text;
    private String clickUri;

    public Uri getIconUri() {
        return iconUri;
    }

    public void setIconUri(Uri iconUri) {
        this.iconUri = iconUri;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getClickUri() {
        return clickUri;
    }
}
