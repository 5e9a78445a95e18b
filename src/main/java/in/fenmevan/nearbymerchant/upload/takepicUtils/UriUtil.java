/*
 * Converts between file paths and uris: builds a file uri string from a path, and resolves a file
 * or media content uri back to a path through the media DATA column.
 */
package in.fenmevan.nearbymerchant.upload.takepicUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UriUtil {

    public static String fileUri(String path) {
        return Uri.fromFile(new File(path)).toString();
    }

    /**
     * The file path behind a file:// or media content:// uri; null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already holds the path, so no query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        // The resolver returns null, for instance when no provider answers the uri; that counts as
        // having no path.
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read; getColumnIndexOrThrow throws IllegalArgumentException
            // when the provider lacks the column, and finally closes the cursor either way.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) : null;
        } finally {
            cursor.close();
        }
    }
}
