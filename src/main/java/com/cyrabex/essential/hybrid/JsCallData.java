package com.cyrabex.essential.hybrid;

/**
 * One call of the page: the function name and its parameters as a JSON string.
 */
public class JsCallData {

    private final String func;
    private final String params;

    public JsCallData(String func, String params) {
        this.func = func;
        this.params = params == null ? "{}" : params;
    }

    public String getFunc() {
        return func;
    }

    public String getParams() {
        return params;
    }
}
