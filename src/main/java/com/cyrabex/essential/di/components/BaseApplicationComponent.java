/*
 * Declares the application-wide Dagger component, built from BaseApplicationModule and marked
 * Singleton, whose provision methods hand out the app context, the executor transformer, the
 * shared-preference manager and the data repositories. Components that depend on it can inject
 * only the types listed here.
 */
package com.cyrabex.essential.di.components;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.di.modules.BaseApplicationModule;
import com.cyrabex.essential.hybrid.HybridUpdateDataRepo;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.Component;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Singleton;

/**
 * Application-wide component: exposes the bindings of BaseApplicationModule to the components
 * that depend on it.
 */
@Singleton
@Component(modules = BaseApplicationModule.class)
public interface BaseApplicationComponent {
    Context context();

    ExecutorTransformer executors();

    /**
     * DaggerBaseApplicationComponent does not cache this binding, so each call goes through to the
     * module's provide method.
     */
    SpManager spUtil();

    UserDataRepository userDataRepository();

    EnvironmentDataRepo environmentDataRepository();

    /**
     * The name is spelled as written; DaggerBaseApplicationComponent overrides it under this exact
     * name, so a rename must change both.
     */
    ManageRepository manageDataREpository();

    PayDataRepository qposPayDataRepository();

    CouponActivityDataRepo couponActivityRepository();

    MessageDataRepository messageDataRepository();

    GoodsManageDataRepo goodsManageRepository();

    MemberManagerDataRepo memberManagerDataRepo();

    MemberNotifyRepo memberNotifyRepo();

    HybridUpdateDataRepo hybridUpdateDataRepo();

    PrinterDataRepository printerDataRepository();

    OperatorDataRepo operatorDataRepo();
}
