/*
 * Holds the intent action string used to start an image crop activity.
 */
package in.fenmevan.nearbymerchant.data.common;

public class AndroidAction {

  public static final String CROP = "com.android.camera.action.CROP";

}
