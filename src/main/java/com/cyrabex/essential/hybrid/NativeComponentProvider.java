package com.cyrabex.essential.hybrid;

import android.content.Context;

import com.cyrabex.essential.mvp.NearWebLogicView;

import org.json.JSONObject;

/**
 * Gives the JS call processors what they act on: the page, its host and the page's parameters.
 */
public interface NativeComponentProvider {

    Context provideApplicationContext();

    NearWebLogicView.WebLogicListener provideWebInteraction();

    NearWebLogicView provideWebLogicView();

    JSONObject provideJsonParam();
}
