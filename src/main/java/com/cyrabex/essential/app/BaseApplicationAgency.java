/*
 * A Tinker application-like delegate that, in onCreate, stores itself as the static instance,
 * builds the Dagger application component from the wrapped Application, and registers a
 * GlobalApplicationLike with the Router. getInstance returns null until onCreate has run.
 * GlobalApplicationLike reads that instance to reach the Application.
 */
package com.cyrabex.essential.app;

import android.app.Application;
import android.content.Intent;

import com.cyrabex.component.lib.router.Router;
import com.cyrabex.essential.di.components.BaseApplicationComponent;
import com.cyrabex.essential.di.components.DaggerBaseApplicationComponent;
import com.cyrabex.essential.di.modules.BaseApplicationModule;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

public class BaseApplicationAgency extends DefaultApplicationLike {
    private static BaseApplicationAgency mInstance;
    BaseApplicationComponent applicationComponent;

    public BaseApplicationAgency(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the component is built and the Router registration is made, so code
        // reached from them can call getInstance.
        mInstance = this;

        applicationComponent = DaggerBaseApplicationComponent.builder().
                baseApplicationModule(new BaseApplicationModule(getApplication())).
                build();

        //      关于Router，在application路由模块为所有组件建立通信的桥梁
        Router.getInstance().register(new GlobalApplicationLike());

    }


    public static BaseApplicationAgency getInstance(){
        return mInstance;
    }

    public BaseApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }


    /**
     * 用于生命周期的注入
     */
    private void inject(String className){
        // Registers a module by class name instead of by instance, the same form
        // OnlyRunApplication uses.
        Router.getInstance().register(className);
    }
}
