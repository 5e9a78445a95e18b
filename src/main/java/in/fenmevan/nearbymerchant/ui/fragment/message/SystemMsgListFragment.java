/*
 * System message page of the message tab: a MsgListFragment whose presenter is injected from
 * MainComponent in onAttach and then given this fragment as its view.
 */
package in.fenmevan.nearbymerchant.ui.fragment.message;

import android.content.Context;

import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.presenter.message.SystemMsgListPresenterImpl;
import in.fenmevan.nearbymerchant.ui.fragment.MsgListFragment;

/**
 * List of system messages, the second page of the message tab.
 */
public class SystemMsgListFragment extends MsgListFragment<SystemMsgListPresenterImpl> {

    public static SystemMsgListFragment newInstance() {
        return new SystemMsgListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before setView, because presenter is only assigned by the injector.
        getComponent(MainComponent.class).inject(this);
        presenter.setView(this);
    }
}
