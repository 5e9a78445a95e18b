package com.cyrabex.essential.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.essential.R;
import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.widget.AppBar;

import timber.log.Timber;

/**
 * Screen frame: an app bar above a content area that holds the layout given to setContentView
 * and the screen's fragments, with navigation between screens and fragments.
 */
public abstract class NearActivity extends AppCompatActivity implements NearInteraction {

    protected FragmentManager supportFragmentManager;

    protected AppBar appBar;

    protected ViewGroup layoutContent;

    /**
     * The fragment that gets the back key first.
     */
    private NearFragment selectedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_near_base);
        supportFragmentManager = getSupportFragmentManager();
        appBar = (AppBar) findViewById(R.id.appbar);
        layoutContent = (ViewGroup) findViewById(R.id.layout_content);
    }

    /**
     * Puts the layout into the content area, below the app bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater.from(this).inflate(layoutResID, layoutContent, true);
    }

    @Override
    public void setContentView(View view) {
        layoutContent.addView(view);
    }

    public AppBar getAppBar() {
        return appBar;
    }

    public void setHasAppBar(boolean hasAppBar) {
        appBar.setVisibility(hasAppBar ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the screen's first fragment in the content area.
     */
    public void initFragment(NearFragment fragment) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.layout_content, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
        setSelectedFragment(fragment);
    }

    public void setSelectedFragment(Fragment fragment) {
        selectedFragment = fragment instanceof NearFragment ? (NearFragment) fragment : null;
    }

    public void showFragment(Fragment fragment) {
        supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment) {
        supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        Fragment target = selectedFragment != null && selectedFragment.isVisible() ? selectedFragment
                : supportFragmentManager.findFragmentById(R.id.layout_content);
        if (target instanceof NearFragment && target.isVisible() && ((NearFragment) target).onFragmentBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void startNearActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void startNearActivity(Intent intent, Class<?> activityClass) {
        startActivity(intent.setClass(this, activityClass));
    }

    @Override
    public void startNearActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startNearActivityForResult(Intent intent, int requestCode, Class<?> activityClass) {
        startActivityForResult(intent.setClass(this, activityClass), requestCode);
    }

    /**
     * Sets the transition of an activity start that was just asked for.
     */
    @Override
    public void startActivityWithAnim(int enterAnim, int exitAnim) {
        overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * For intents of other apps; does nothing but log when no app handles the intent.
     */
    @Override
    public void startOutsideActivity(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "no activity for %s", intent);
            ToastUtil.showShort(this, getString(R.string.err_unsupport));
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void finishActivityDelay(long delayMillis) {
        getWindow().getDecorView().postDelayed(this::finish, delayMillis);
    }

    @Override
    public void finishActivityWithAnim(int enterAnim, int exitAnim) {
        finish();
        overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public void setActivityResult(int resultCode, Intent data) {
        setResult(resultCode, data);
    }

    /**
     * Adds the fragment; it goes back to the one before, if there is one.
     */
    @Override
    public void addFragment(Fragment fragment) {
        addFragment(fragment, supportFragmentManager.findFragmentById(R.id.layout_content) != null);
    }

    @Override
    public void addFragment(Fragment fragment, boolean addToBackStack) {
        addFragment(fragment, addToBackStack, fragment.getClass().getName());
    }

    /**
     * Puts the fragment over the current ones.
     */
    @Override
    public void addFragment(Fragment fragment, boolean addToBackStack, String tag) {
        android.support.v4.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction()
                .add(R.id.layout_content, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
        setSelectedFragment(fragment);
    }

    @Override
    public void changeFragment(Fragment fragment) {
        changeFragment(fragment, fragment.getClass().getName());
    }

    /**
     * Puts the fragment in place of the current one; back does not return to the replaced one.
     */
    @Override
    public void changeFragment(Fragment fragment, String tag) {
        android.support.v4.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment current = supportFragmentManager.findFragmentById(R.id.layout_content);
        if (current != null) {
            transaction.remove(current);
        }
        transaction.add(R.id.layout_content, fragment, tag).commitAllowingStateLoss();
        setSelectedFragment(fragment);
    }

    /**
     * Goes back to the previous fragment, or closes the screen when there is none.
     */
    @Override
    public void popFragment() {
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack();
        } else {
            finish();
        }
    }
}
