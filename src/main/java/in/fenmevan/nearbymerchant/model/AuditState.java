/*
 * Integer audit-state constants plus a source-only annotation that lists them.
 */
package in.fenmevan.nearbymerchant.model;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AuditState {
    public static final int STATE_PASS = 11;
    public static final int STATE_PASS_NO_LICENSE = 1;
    public static final int STATE_AUDITING = 2;
    public static final int STATE_AUDIT_FAIL = 3;
    /**
     * Lint checks that int values marked with AuditStateTemplate are one of these four constants;
     * SOURCE retention keeps the annotation out of the class files.
     */
    @IntDef({STATE_PASS, STATE_PASS_NO_LICENSE, STATE_AUDITING, STATE_AUDIT_FAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuditStateTemplate {}

}
