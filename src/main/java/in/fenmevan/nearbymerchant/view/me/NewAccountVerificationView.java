/*
 * Adds nothing to the verify-code view contract it extends, so it only serves as a distinct type.
 */
package in.fenmevan.nearbymerchant.view.me;

public interface NewAccountVerificationView extends VerifyCodeView {
}
