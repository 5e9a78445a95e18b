/*
 * Declares an empty request type with no fields, methods or superclass.
 */
package in.fenmevan.nearbymerchant.data.network.request;

public class OrderQueryRequest {

}
