/*
 * Reports success only when result is non-null and equals success ignoring case, so SUCCESS also
 * counts.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class UpdatePwResultEntity {
     public String result;

      public boolean isUpdateSuc() {
            if (result != null && result.equalsIgnoreCase("success")) {
                return true;
            }
            return false;
        }
}
