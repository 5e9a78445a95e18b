/*
 * Hosts IdCardImageUploadFragment and passes it an IdCardImageInfo when the caller supplied one,
 * so earlier uploads can be shown again. The extra key "id_card_image_info" links getCallIntent to
 * onCreate, so both must change together. onCreate installs the fragment itself through
 * initFragment, and onCreateFragment returns null.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.parcelable.register.IdCardImageInfo;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.register.IdCardImageUploadFragment;

/**
 * 上传图片页面
 * <p>
 * 输入参数是否回显用户上传的图片Url
 * 返回的结果存放在 {@link IdCardImageInfo}
 */
public class IdCardImageUploadActivity extends ComponentBaseActivity
        implements HasComponent<UserComponent> {

    public static Intent getCallIntent(Context context) {
        return new Intent(context, IdCardImageUploadActivity.class);
    }

    public static Intent getCallIntent(Context context, IdCardImageInfo idCardImageInfo) {
        Intent callIntent = new Intent(context, IdCardImageUploadActivity.class);
        // Stored as a Parcelable and read back with getParcelableExtra.
        callIntent.putExtra("id_card_image_info", idCardImageInfo);
        return callIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // A missing intent and a missing extra both end in the no-argument fragment; only a
            // non-null parcel reaches the other factory.
            IdCardImageInfo idCardImageInfo = getIntent().getParcelableExtra("id_card_image_info");
            if (idCardImageInfo != null) {
                initFragment(IdCardImageUploadFragment.createFragment(idCardImageInfo));
            } else {
                initFragment(IdCardImageUploadFragment.createFragment());
            }
        } else {
            initFragment(IdCardImageUploadFragment.createFragment());
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public UserComponent getComponent() {
        // Unlike the other register screens here, this builder sets no UserModule; a new component
        // is built per call.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }
}
