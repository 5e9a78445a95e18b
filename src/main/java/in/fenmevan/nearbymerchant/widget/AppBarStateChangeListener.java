/*
 * Turns the continuous offset reports of an AppBarLayout into three states: EXPANDED, COLLAPSED
 * and IDLE. It calls onStateChanged only when the new state differs from the stored one, so
 * subclasses get one callback per transition rather than one per scroll step.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

	/**
	 * Starts as IDLE, so a first report in mid-range fires nothing, while a first report at either
	 * end fires once.
	 */
	private State state = State.IDLE;

	@Override
	public void onOffsetChanged(
			AppBarLayout appBarLayout, int offset) {
		if (offset == 0) {
			if (state != State.EXPANDED) {
				onStateChanged(appBarLayout, State.EXPANDED);
			}
			state = State.EXPANDED;
		} else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
			if (state != State.COLLAPSED) {
				onStateChanged(appBarLayout, State.COLLAPSED);
			}
			state = State.COLLAPSED;
		} else {
			if (state != State.IDLE) {
				onStateChanged(appBarLayout, State.IDLE);
			}
			state = State.IDLE;
		}
	}

	public abstract void onStateChanged(
			AppBarLayout appBarLayout, State state);

	public enum State {
		EXPANDED,
		COLLAPSED,
		IDLE
	}
}
