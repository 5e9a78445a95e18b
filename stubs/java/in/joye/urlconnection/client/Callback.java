// Stand-in for urlconnection's Callback: the outcome of an enqueued Call, on the main thread.
package in.joye.urlconnection.client;

public interface Callback {
    void success(Object result, Response response);

    /** statusCode is the HTTP status, or -1 when no response arrived. */
    void failure(int statusCode, String message);
}
