/*
 * Pairs each runtime permission group with a request code, so a permission-result callback can
 * tell by its code which request it is answering.
 */
package in.fenmevan.nearbymerchant.data.common;

import android.Manifest;
import android.os.Build;
import android.support.annotation.RequiresApi;

/**
 * Lint flags any use of this class on API levels below 17.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class PermissionConstantValue {

  /**
   * Request codes must stay distinct from each other; 1, 2 and 3 separate the location, camera and
   * phone-state requests.
   */
  public static final int REQUEST_PERMISSION_ACCESS_LOCATION = 1;
  public static final int REQUEST_PERMISSION_CAMERA = 2;
  public static final int REQUEST_PERMISSION_PHONE_STATE = 3;

  /**
   * Location asks for coarse and fine access together, so a result for this request carries two
   * grant entries.
   */
  public static final String[] PERMISSION_LOCATION = new String[]{
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION
  };

  public static final String[] PERMISSION_CAMERA = new String[]{
      Manifest.permission.CAMERA
  };

  public static final String[] PERMISSION_PHONE = new String[]{
      Manifest.permission.READ_PHONE_STATE
  };
}
