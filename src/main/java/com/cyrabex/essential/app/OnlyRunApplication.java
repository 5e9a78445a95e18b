/*
 * A MultiDex application that builds a BaseApplicationAgency with zero flags and no Tinker result,
 * runs its onCreate, then registers another agency by class name.
 */
package com.cyrabex.essential.app;

import android.support.multidex.MultiDexApplication;

import com.cyrabex.component.lib.router.Router;

public class OnlyRunApplication extends MultiDexApplication{
    @Override
    public void onCreate() {
        super.onCreate();
        new BaseApplicationAgency(this, 0, false, 0, 0, null).onCreate();
        Router.getInstance().register("in.fenmevan.nearbymerchant.app.ApplicationAgency");
    }
}
