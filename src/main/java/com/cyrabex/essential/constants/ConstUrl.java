package com.cyrabex.essential.constants;

import in.fenmevan.nearbymerchant.data.common.ConstValue;

public final class ConstUrl {

    private ConstUrl() {
    }

    /**
     * The url of a web page of the merchant site, e.g. "/nearapp/message-qa.html".
     */
    public static String getH5Url(String path) {
        return ConstValue.SERVER_BY_FENMEVAN_URL + path;
    }
}
