/*
 * Builds the app-wide object graph from one Context. Each @Provides method returns a repository,
 * an executor transformer or a preference manager, and most repository providers pick a
 * no-argument mock or a Context-backed implementation by reading ConstValue.MOCK_MODE when they
 * run. Every binding except SpManager is @Singleton, so a component built with this module keeps
 * one instance per type. The per-binding factory classes in this package call these methods and
 * throw if one returns null.
 */
package com.cyrabex.essential.di.modules;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.hybrid.HybridUpdateDataRepo;
import com.cyrabex.essential.hybrid.iml.HybridUpdateDataRepoIml;
import com.cyrabex.essential.reactive.AsyncExecutorTransformer;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.Module;
import dagger.Provides;

import in.fenmevan.nearbymerchant.data.common.ConstValue;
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
import in.fenmevan.nearbymerchant.data.repository.iml.CouponActivityDataRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.EnvironmentDataRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.GoodsManageRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.ManageDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.iml.MemberManagerRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.MemberNotifyRepoImp;
import in.fenmevan.nearbymerchant.data.repository.iml.MessageDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.iml.OperatorDatRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.PayDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.iml.PrinterDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.iml.UserDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.mock.GoodsManageRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.MemberManagerRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.MemberNotifyRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.MessageDataRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.OperatorDataRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.PayDataRepositoryMock;
import in.fenmevan.nearbymerchant.data.repository.mock.PrinterDataRepositoryMock;
import in.fenmevan.nearbymerchant.data.repository.mock.UserDataRepositoryMock;

import javax.inject.Singleton;

@Module
public class BaseApplicationModule {
    /**
     * The only state the module holds; provideApplicationContext and every Context-backed
     * implementation below receive this same reference, so they all share it.
     */
    private final Context context;

    /**
     * The Context must not be null: provideApplicationContext returns it unchanged, and its
     * factory throws NullPointerException when it gets null back.
     */
    public BaseApplicationModule(Context context) {
        this.context = context;
    }

    /**
     * Exposes the constructor's Context to the graph; each call returns the same field, so every
     * consumer sees one object whether or not the component caches it.
     */
    @Provides
    @Singleton
    public Context provideApplicationContext() {
        return context;
    }

    /**
     * In mock mode a UserDataRepositoryMock is built without the Context; otherwise
     * UserDataRepositoryIml gets the stored Context. The pay, message, goods, member, notify,
     * printer and operator providers repeat this either-or shape.
     */
    @Provides
    @Singleton
    public UserDataRepository provideUserDataRepository() {
        return ConstValue.MOCK_MODE ? new UserDataRepositoryMock() : new UserDataRepositoryIml(context);
    }

    /**
     * No mock branch: the Context-backed implementation is built whatever ConstValue.MOCK_MODE
     * holds, as it is for the manage and coupon repositories below.
     */
    @Provides
    @Singleton
    public EnvironmentDataRepo provideEnvironmentDataRepository() {
        return new EnvironmentDataRepoIml(context);
    }

    @Provides
    @Singleton
    public ManageRepository provideManageDataRepository() {
        return new ManageDataRepositoryIml(context);
    }

    @Provides
    @Singleton
    public PayDataRepository provideQposPayDataRepository() {
        // Bound as PayDataRepository, so classes that inject the interface get the mock or
        // PayDataRepositoryIml with no change on their side.
        return ConstValue.MOCK_MODE ? new PayDataRepositoryMock() : new PayDataRepositoryIml(context);
    }

    @Provides
    @Singleton
    public CouponActivityDataRepo provideCouponDataRepository() {
        return new CouponActivityDataRepoIml(context);
    }

    @Provides
    @Singleton
    public MessageDataRepository provideMessageDataRepository() {
        return ConstValue.MOCK_MODE ? new MessageDataRepoMock() : new MessageDataRepositoryIml(context);
    }

    @Provides
    @Singleton
    public GoodsManageDataRepo provideGoodsManageDataRepository() {
        return ConstValue.MOCK_MODE ? new GoodsManageRepoMock() : new GoodsManageRepoIml(context);
    }

    @Provides
    @Singleton
    public MemberManagerDataRepo provideMemberManagerDataRepo() {
        return ConstValue.MOCK_MODE ? new MemberManagerRepoMock() : new MemberManagerRepoIml(context);
    }

    @Provides
    @Singleton
    public MemberNotifyRepo provideMemberNotifyRepo() {
        return ConstValue.MOCK_MODE ? new MemberNotifyRepoMock() : new MemberNotifyRepoImp(context);
    }

    @Provides
    @Singleton
    public HybridUpdateDataRepo provideHybridUpdateDataRepo() {
        return ConstValue.MOCK_MODE ? null : new HybridUpdateDataRepoIml(context);
    }

    @Provides
    public SpManager provideSpUtil() {
        return new SpManager(context);
    }

    /**
     * The only provider that needs no Context; AsyncExecutorTransformer is exposed through the
     * ExecutorTransformer interface and kept as one instance per component.
     */
    @Provides
    @Singleton
    public ExecutorTransformer provideExecutors() {
        return new AsyncExecutorTransformer();
    }

    @Provides
    @Singleton
    public PrinterDataRepository providePrinterDataRepository() {
        return ConstValue.MOCK_MODE ? new PrinterDataRepositoryMock() : new PrinterDataRepositoryIml(context);
    }

    @Provides
    @Singleton
    public OperatorDataRepo provideOperatorDataRepo() {
        return ConstValue.MOCK_MODE ? new OperatorDataRepoMock() : new OperatorDatRepoIml(context);
    }

}
