/*
 * Serves app start-up and environment data as cold RxJava Observables, plus one local
 * archive-extraction job. Two proxies of the same EnvironmentService interface are built from
 * different Retrofit factory methods. appInit goes through appConfigService, while the
 * server-time, app-config and token calls go through qtService. Device and version details are
 * read from the Context at subscription time, so the values sent reflect the installed build. Most
 * methods pass the response through the shared NetMsgHandler before emitting its data; the token
 * and extraction methods emit without it.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;
import android.os.Build;

import com.cyrabex.base.lib.network.handler.NetMsgHandler;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.base.lib.utils.CompressUtil;
import com.cyrabex.base.lib.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.data.entity.TimeEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.EnvironmentService;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;

import rx.Observable;
import rx.Subscriber;

public class EnvironmentDataRepoIml implements EnvironmentDataRepo {

    /**
     * Both proxies are field initializers, so they exist before the constructor body runs and are
     * created once per repository.
     */
    private EnvironmentService qtService = RetrofitCreatorFactory.createQtServerInstance().getService(EnvironmentService
            .class);

    /**
     * Points the same interface at the instance from createAppConfigInstance; only appInit uses
     * it.
     */
    private EnvironmentService appConfigService = RetrofitCreatorFactory.createAppConfigInstance()
            .getService(EnvironmentService.class);

    private NetMsgHandler netMsgHandler;
    private Context context;

    /**
     * The context is kept because appInit and appConfig read version and meta-data from it on each
     * subscription.
     */
    public EnvironmentDataRepoIml(Context context) {
        this.netMsgHandler = NetMsgHandler.getHandler(context);
        this.context = context;
    }

    @Override
    public Observable<AppInitEntity> appInit(final String open, final String initAppId) {
        return Observable.create(new Observable.OnSubscribe<AppInitEntity>() {
            @Override
            public void call(Subscriber<? super AppInitEntity> subscriber) {
                // Looked up under the key INIT_APPID through ApkUtil.getMetaValue. It is sent as
                // the first argument, while the caller's initAppId goes last.
                String appId = ApkUtil.getMetaValue(context, "INIT_APPID");
                String version = ApkUtil.getVersionName(context);
                String deviceName = DeviceUtil.getDeviceName();
                // For example, a RELEASE value of 13 yields the string Android 13.
                String osVersion = "Android " + Build.VERSION.RELEASE;

                ResponseDataWrapper<AppInitEntity> wrapper = appConfigService.appInit(appId, version, deviceName, osVersion, open, initAppId);

                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<TimeEntity> getCurrentServerTime() {
        return Observable.create(new Observable.OnSubscribe<TimeEntity>() {
            @Override
            public void call(Subscriber<? super TimeEntity> subscriber) {
                ResponseDataWrapper<TimeEntity> wrapper = qtService.getServerTime();
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<AppConfigEntity> appConfig() {
        return Observable.create(new Observable.OnSubscribe<AppConfigEntity>() {
            @Override
            public void call(Subscriber<? super AppConfigEntity> subscriber) {
                String version = ApkUtil.getVersionName(context);
                // Sends the installed version name together with the fixed platform label Android.
                ResponseDataWrapper<AppConfigEntity> wrapper = qtService.appConfig(version, "Android");
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ResponseDataWrapper> getZhubajieToken() {
        return Observable.create(new Observable.OnSubscribe<ResponseDataWrapper>() {
            @Override
            public void call(Subscriber<? super ResponseDataWrapper> subscriber) {
                // The whole wrapper is emitted without going through netMsgHandler, so the caller
                // receives it as is and has to inspect it.
                ResponseDataWrapper wrapper = qtService.getZhubajieToken("YOUR_ZHUBAJIE_SECRET", "YOUR_ZHUBAJIE_APP_ID");
                subscriber.onNext(wrapper);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> unTarGzFile(final String destDir, final String sourceDir) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Runs CompressUtil synchronously on the subscribing thread and emits its Boolean
                // result. destDir comes before sourceDir in both this signature and the call.
                subscriber.onNext(CompressUtil.unTarGzFile(destDir, sourceDir));
                subscriber.onCompleted();
            }
        });
    }
}
