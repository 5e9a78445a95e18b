/*
 * The push address reply: a response code, a message and a nested DataBean holding the address.
 * There are no setters or constructors, so the fields stay null unless reflection fills them.
 */
package cyrabex.pushlibrary.bean;

/**
 * 获取推送地址的返回
 */
public class GetAddressInfo {
    private String respcd;
    private String respmsg;
    private DataBean data;

    public String getRespcd() {
        return respcd;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String address;

        public String getAddress() {
            return address;
        }
    }
}
