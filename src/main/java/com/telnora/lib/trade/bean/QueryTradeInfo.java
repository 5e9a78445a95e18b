/*
 * Holds a reply as three String fields plus a nested DataEntity, which wraps one TradeinfoEntity
 * holding a head list and a body list of rows. Reaching a cell takes a chain such as
 * getData().getTradeinfo().getBody().get(0).get(2) for the third value of the first row, and every
 * link in that chain is null until its setter is called.
 */
package com.telnora.lib.trade.bean;

import java.util.List;

/**
 * 任意交易查询返回实体类
 *
 */
public class QueryTradeInfo {


    private String resperr;
    private String respcd;
    private String respmsg;
    private DataEntity data;

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getResperr() {
        return resperr;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private TradeinfoEntity tradeinfo;

        public void setTradeinfo(TradeinfoEntity tradeinfo) {
            this.tradeinfo = tradeinfo;
        }

        public TradeinfoEntity getTradeinfo() {
            return tradeinfo;
        }

        public static class TradeinfoEntity {
            /**
             * Rows and head are stored as given, with no copying or checks, so rows of different
             * lengths, or a head whose size differs from them, are kept unchanged.
             */
            private List<List<String>> body;
            private List<String> head;

            public void setBody(List<List<String>> body) {
                this.body = body;
            }

            public void setHead(List<String> head) {
                this.head = head;
            }

            public List<List<String>> getBody() {
                return body;
            }

            public List<String> getHead() {
                return head;
            }
        }
    }
}
