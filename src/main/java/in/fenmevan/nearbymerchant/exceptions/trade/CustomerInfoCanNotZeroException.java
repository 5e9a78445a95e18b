/*
 * Unchecked exception whose getMessage always returns the same fixed English text, whatever the
 * throw site.
 */
package in.fenmevan.nearbymerchant.exceptions.trade;

public class CustomerInfoCanNotZeroException extends RuntimeException{
    @Override
    public String getMessage() {
        return "The custom info in pay result page number can not be zero or null";
    }
}
