/*
 * Holds one parsed reply to a patch query, which PatchRepoImpl fills from the server's data
 * object. Equality and hashing cover all six fields.
 */
package com.cyrabex.patch.net.entity.response;

public class PatchEntity {


    /**
     * Holds the raw int from the reply's status key; this class does not convert it to PatchState.
     */
    private int state;
    private int patchVersion;
    private String patchLink;
    /**
     * Copied from req_id, with an empty string when the key is absent.
     */
    private String reqId;
    // 1 为静默更新 2为带dialog
    private int updateMode;
    private String updateDesc;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPatchVersion() {
        return patchVersion;
    }

    public void setPatchVersion(int patchVersion) {
        this.patchVersion = patchVersion;
    }

    public String getPatchLink() {
        return patchLink;
    }

    public void setPatchLink(String patchLink) {
        this.patchLink = patchLink;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public int getUpdateMode() {
        return updateMode;
    }

    public void setUpdateMode(int updateMode) {
        this.updateMode = updateMode;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    /**
     * Compares the three ints first, then each string, where null matches only null. reqId takes
     * part, so two replies that differ only in request id are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PatchEntity that = (PatchEntity) o;

        if (state != that.state) return false;
        if (patchVersion != that.patchVersion) return false;
        if (updateMode != that.updateMode) return false;
        if (patchLink != null ? !patchLink.equals(that.patchLink) : that.patchLink != null)
            return false;
        if (reqId != null ? !reqId.equals(that.reqId) : that.reqId != null) return false;
        return updateDesc != null ? updateDesc.equals(that.updateDesc) : that.updateDesc == null;

    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counts null as 0 and lets int
        // arithmetic wrap. For state 2, version 5, mode 1 and all strings null, the steps are 2,
        // 67, 2077, 64387, 1995998 and 61875938. It uses the same fields as equals, so the two
        // stay consistent.
        int result = state;
        result = 31 * result + patchVersion;
        result = 31 * result + (patchLink != null ? patchLink.hashCode() : 0);
        result = 31 * result + (reqId != null ? reqId.hashCode() : 0);
        result = 31 * result + updateMode;
        result = 31 * result + (updateDesc != null ? updateDesc.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PatchEntity{" +
                "state=" + state +
                ", patchVersion=" + patchVersion +
                ", patchLink='" + patchLink + '\'' +
                ", reqId='" + reqId + '\'' +
                ", updateMode=" + updateMode +
                ", updateDesc='" + updateDesc + '\'' +
                '}';
    }
}
