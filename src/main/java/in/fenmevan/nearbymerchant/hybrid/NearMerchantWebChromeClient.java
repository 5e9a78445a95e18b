/*
 * WebChromeClient for a WebLogicFragment that logs page console output, grants geolocation,
 * cancels alerts once the fragment's activity is gone, and serves file inputs. A file request
 * stores the page's callback, then the fragment starts a chooser offering gallery content plus a
 * camera shot saved to a new cache file. The fragment must pass the outcome to onChooseFileResult,
 * which resolves a file Uri and answers the stored callback once. Only one callback is pending at
 * a time: a new request first answers the old one with null.
 */
package in.fenmevan.nearbymerchant.hybrid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyrabex.base.lib.utils.FileUtil;

import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.upload.takepicUtils.UriUtil;

import java.io.File;

import timber.log.Timber;

public class NearMerchantWebChromeClient extends WebChromeClient{

    /**
     * Request code for the chooser the fragment starts; the fragment must route this result to
     * onChooseFileResult or the page's file input never gets an answer.
     */
    public static final int FILECHOOSER_RESULTCODE = 0x2711;
    private WebLogicFragment fragment;
    /**
     * Raw type because it holds a ValueCallback<Uri[]> from onShowFileChooser or a
     * ValueCallback<Uri> from the older overloads; null when no request is pending.
     */
    private ValueCallback mUploadMsg;
    /**
     * Latest alert result, kept so onStop can cancel it.
     */
    private JsResult mResult;
    /**
     * Target file of the camera intent, replaced whenever a chooser is built; onChooseFileResult
     * uses it when no Intent comes back.
     */
    private String cameraFilePath = "";

    public NearMerchantWebChromeClient(WebLogicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.i("--Js Console.log:--", consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId());
        // Returning true marks the message as handled by this log line.
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

        mResult = result;
        boolean isAlert = false;
        // With no live activity to show a dialog on, the alert is cancelled and reported as
        // handled so the WebView shows nothing.
        if(fragment.isDetached() || fragment.getActivity() == null || fragment.getActivity().isFinishing()){
             mResult.cancel();
            isAlert = true;
        }else{
            isAlert = super.onJsAlert(view, url, message, result);
        }
        return isAlert;
    }

    public void onStop() {
      if(mResult != null) mResult.cancel();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Timber.v("web load progress" + newProgress);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        // Allows every origin, with retain false so the grant is not remembered and each later
        // request comes through here again.
        callback.invoke(origin, true, false);
    }


    @SuppressLint("NewApi")
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        Timber.v("file chooser params：" + fileChooserParams.toString());
        // Settle the previous request with null before replacing it, so the earlier input is not
        // left waiting.
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
        }
        mUploadMsg = filePathCallback;
        String acceptType = (fileChooserParams == null || fileChooserParams.getAcceptTypes() == null
                || fileChooserParams.getAcceptTypes().length <= 0) ? "*/*" :fileChooserParams.getAcceptTypes()[0];
        openFile(acceptType);
        return true;
    }

    /**
     * Not overrides; these match the file chooser callbacks that pre-Lollipop WebViews invoke, and
     * they share the pending-callback handling of onShowFileChooser.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

        Timber.v("in openFile Uri Callback has accept Type" + acceptType + "has capture" + capture);
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
        }
        mUploadMsg = uploadMsg;
        openFile(acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        Timber.v("in openFile Uri Callback has accept Type" + acceptType);
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
        }
        mUploadMsg = uploadMsg;
        openFile(acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        Timber.v("in openFile Uri Callback");
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
        }
        mUploadMsg = uploadMsg;
        openFile(null);
    }

    /**
     * requestCode is compared to Activity.RESULT_OK, so the caller's result code belongs in this
     * argument.
     */
    public void onChooseFileResult(int requestCode, Intent intent) {
        if (mUploadMsg != null) {
            Uri uri = null;
            if (intent != null && requestCode == Activity.RESULT_OK) {
                uri = intent.getData();
            }
            
            // A null Intent with a camera path set is taken as a camera shot; if that file does
            // not exist, getImageContentUri returns null and the page gets null.
            if (intent == null && !TextUtils.isEmpty(cameraFilePath)){
                uri = getImageContentUri(fragment.getContext(), new File(cameraFilePath));
            }

            if(uri ==null){
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            }else{
                Timber.v("onActivityResult" + uri.toString());

                // The content Uri is mapped back to a local path and resent as a file Uri; with no
                // path the page gets null.
                String localPath = UriUtil.getPath(fragment.getContext(), uri);
                if(TextUtils.isEmpty(localPath)){
                    mUploadMsg.onReceiveValue(null);
                    mUploadMsg = null;
                }else{
                    uri = Uri.fromFile(new File(localPath));
                    Timber.v("onActivityResult after parser uri:" + uri.toString());
                    // The stored callback expects Uri[] when it came from onShowFileChooser and a
                    // single Uri when it came from the older overloads.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mUploadMsg.onReceiveValue(new Uri[]{uri});
                    } else {
                        mUploadMsg.onReceiveValue(uri);
                    }
                    // Cleared after answering so a later result cannot reach the same callback
                    // twice.
                    mUploadMsg = null;
                }
            }

        }
    }


    private void openFile(String acceptType) {
        Intent i = createDefaultOpenableIntent(acceptType);
        // Started through the fragment so the result is delivered to the fragment rather than the
        // activity.
        fragment.startActivityForResult(i, FILECHOOSER_RESULTCODE);
    }



    // When we click < input type=file > tag, we want there is
    // a select page pops up to let user pick image either from gallery or
    // camera
    private Intent createDefaultOpenableIntent(String acceptType) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if(TextUtils.isEmpty(acceptType)){
            acceptType = "*/*";
        }
        // The main choice picks content of acceptType from external images; the camera intent
        // below is offered as an extra initial option in the same chooser.
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, acceptType);

        Intent chooser = createChooserIntent(createCameraIntent());
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "选择图片");
        return chooser;
    }

    private Intent createCameraIntent() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        FileUtil.createDirIfNotExist(CachePathUtil.getImageCacheDir());
        // Each call makes a new target path, for example <image cache dir>/<current millis>.jpg,
        // and overwrites cameraFilePath.
        cameraFilePath = CachePathUtil.getImageCacheDir() + File.separator + System.currentTimeMillis() + ".jpg";
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraFilePath)));
        return intent;
    }

    /**
     * Finds the media store row whose DATA column equals the file's absolute path and builds its
     * content Uri from the row id, so id 42 ends in /42. With no row, an existing file is inserted
     * as a new image row and that Uri is returned; a missing file gives null.
     */
    public Uri getImageContentUri(Context context, File imageFile) {
        Cursor cursor =null;
        Uri queryUri = null;
        try{

            String filePath = imageFile.getAbsolutePath();
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
                    new String[] { filePath }, null);
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                queryUri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
            } else {
                if (imageFile.exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, filePath);
                    queryUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    queryUri= null;
                }
            }
        }finally {
            // The cursor is closed in every outcome, including when the query or insert throws.
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return queryUri;
    }

}
