package in.fenmevan.nearbymerchant.exceptions.trade;

/**
 * description: Exception for trade is waiting for the key password
 */

public class TradeWaitForKeyPasswordException extends RuntimeException {
    public TradeWaitForKeyPasswordException(String message) {
        super(message);
    }
}
