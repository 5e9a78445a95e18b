// Stand-in for urlconnection's ResponseWrapper: a response with its body converted to the requested type.
package in.joye.urlconnection.client;

public final class ResponseWrapper {
    private final Response response;
    private final Object responseBody;

    ResponseWrapper(Response response, Object responseBody) {
        this.response = response;
        this.responseBody = responseBody;
    }

    public Response getResponse() {
        return response;
    }

    public Object getResponseBody() {
        return responseBody;
    }
}
