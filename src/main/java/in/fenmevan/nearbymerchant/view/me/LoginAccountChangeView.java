/*
 * Marker view type that adds no members to the inherited verify-code contract.
 */
package in.fenmevan.nearbymerchant.view.me;

public interface LoginAccountChangeView extends VerifyCodeView {
}
