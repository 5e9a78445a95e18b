/*
 * Dagger module that hands out the Activity given to its constructor, scoped per activity, and
 * makes a FileDownLoader from that same Activity on each unscoped injection.
 */
package in.fenmevan.nearbymerchant.di.modules;

import android.app.Activity;

import com.cyrabex.essential.di.PerActivity;
import com.cyrabex.essential.manager.FileDownLoader;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    FileDownLoader provideFileDownLoader(){
        return FileDownLoader.newInstance(activity);
    }

}
