/*
 * Adds no fields or methods, so it carries only what ResponseContainer holds.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseContainer;

public class BaiduCancelEntity extends ResponseContainer {
}
