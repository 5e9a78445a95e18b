// Stand-in for urlconnection's Request: a built HTTP request (URL with query, method, body).
package in.joye.urlconnection.client;

public final class Request {
    final String url;
    final String method;
    final String contentType;
    final byte[] body;

    Request(String url, String method, String contentType, byte[] body) {
        this.url = url;
        this.method = method;
        this.contentType = contentType;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }
}
