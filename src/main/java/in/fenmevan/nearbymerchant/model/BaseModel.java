/*
 * Empty common supertype that lets model classes be typed and grouped together.
 */
package in.fenmevan.nearbymerchant.model;

public class BaseModel {

}
