/*
 * Dagger module that only keeps the BaseFragment it is given; with no @Provides methods, the
 * fragment is never offered for injection.
 */
package in.fenmevan.nearbymerchant.di.modules;

import com.cyrabex.essential.ui.BaseFragment;

import dagger.Module;

/**
 * Dagger module for fragment injection.
 */
@Module
public class FragmentModule {

    private final BaseFragment fragment;

    public FragmentModule(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
