/*
 * Unchecked exception that only carries the message passed to its constructor.
 */
package in.fenmevan.nearbymerchant.exceptions.trade;

public class TradeWaitingException extends RuntimeException {
    public TradeWaitingException(String message) {
        super(message);
    }
}
