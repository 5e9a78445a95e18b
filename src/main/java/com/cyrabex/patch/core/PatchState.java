/*
 * Lists three patch states, each tied to an int code that getState returns.
 */
package com.cyrabex.patch.core;

public enum PatchState {

    // 有新补丁
    PATCH_NEW_VERSION(2),
    // 没有新补丁
    PATCH_NO_UPDATE(1),
    // 需要清除补丁
    PATCH_CLEAR(3);

    private int state;

    PatchState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
