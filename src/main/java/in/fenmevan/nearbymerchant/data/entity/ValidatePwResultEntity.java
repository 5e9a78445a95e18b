/*
 * Exposes its single result text as a public field with no getter.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class ValidatePwResultEntity {
    public String result;
}
