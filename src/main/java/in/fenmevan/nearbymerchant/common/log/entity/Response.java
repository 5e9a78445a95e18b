/*
 * Server reply to a log file upload with one field per response key; UploadLogTask asks
 * isUploadSuccess() whether an uploaded file may be deleted.
 */
package in.fenmevan.nearbymerchant.common.log.entity;

import android.text.TextUtils;

public class Response {

    private String fail;
    private String respcd;
    private String resperr;
    private String respmsg;
    private String succ;

    public String getFail() {
        return fail;
    }

    public void setFail(String fail) {
        this.fail = fail;
    }

    public String getRespcd() {
        return respcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }

    public String getSucc() {
        return succ;
    }

    public void setSucc(String succ) {
        this.succ = succ;
    }

    /**
     * 上传是否成功
     */
    public boolean isUploadSuccess() {
        // Success means respcd is exactly "0000"; a null or empty code, or any other code such as
        // "0001", counts as failure, whatever fail or succ contain.
        return !TextUtils.isEmpty(respcd) && respcd.equals("0000");

    }

    @Override
    public String toString() {
        return "Response{" +
                "fail='" + fail + '\'' +
                ", respcd='" + respcd + '\'' +
                ", resperr='" + resperr + '\'' +
                ", respmsg='" + respmsg + '\'' +
                ", succ='" + succ + '\'' +
                '}';
    }
}
