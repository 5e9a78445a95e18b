/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

public class TradeExtraInfoEntity {
}
