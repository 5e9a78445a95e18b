// Stand-in for urlconnection's RequestType: how a request's parameters are encoded.
package in.joye.urlconnection.client;

public enum RequestType {
    SIMPLE, FORM_URL_ENCODED, MULTIPART
}
