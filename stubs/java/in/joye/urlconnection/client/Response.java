// Stand-in for urlconnection's Response: the HTTP status of an answered request.
package in.joye.urlconnection.client;

public final class Response {
    private final int status;

    Response(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
