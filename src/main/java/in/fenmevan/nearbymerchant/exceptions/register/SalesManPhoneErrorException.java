/*
 * Checked exception that stores its message both in the parent and in its own field, and returns
 * the field from getMessage.
 */
package in.fenmevan.nearbymerchant.exceptions.register;

public class SalesManPhoneErrorException extends Exception {

    private String message;

    public SalesManPhoneErrorException(String detailMessage) {
        super(detailMessage);
        this.message = detailMessage;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
