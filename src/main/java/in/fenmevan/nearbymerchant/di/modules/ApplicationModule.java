/*
 * Dagger module that builds app-level objects from one Context. MerchantEnvironment and
 * StateChangeListenerManager carry @PerComponent, so a component keeps one of each, while
 * UploadManager is unscoped and built anew for every injection, each from the same stored Context.
 */
package in.fenmevan.nearbymerchant.di.modules;

import android.content.Context;

import com.cyrabex.essential.di.PerComponent;

import dagger.Module;
import dagger.Provides;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.upload.UploadManager;

@Module
public class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {this.context = context;}

    @Provides
    @PerComponent
    MerchantEnvironment provideMerchantEnvironment() {
        return new MerchantEnvironment(context);
    }

    @Provides
    @PerComponent
    StateChangeListenerManager provideStateChangeListenerManager() {
        return new StateChangeListenerManager();
    }

    @Provides
    UploadManager provideUploadManager() {
        return new UploadManager(context);
    }

}
