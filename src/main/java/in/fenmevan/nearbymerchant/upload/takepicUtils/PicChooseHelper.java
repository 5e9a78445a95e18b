package in.fenmevan.nearbymerchant.upload.takepicUtils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.FileNotFoundException;

/**
 * Takes a photo or picks one from the gallery for a fragment, and crops it to the set aspect ratio
 * when the take-picture type is 1 (type 2 keeps it as picked). Pictures live in the media store,
 * so their uris can be handed to other apps. The fragment passes its onActivityResult to
 * receivePics.
 */
public class PicChooseHelper {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CROP = 3;

    private final Fragment fragment;
    private final int requestBase;
    private int aspectX = 1;
    private int aspectY = 1;
    private int takePicType = 1;
    private Uri cameraUri;
    private Uri cropUri;
    private String originPath;

    private PicChooseHelper(Fragment fragment, int id) {
        this.fragment = fragment;
        this.requestBase = id * 10;
    }

    /**
     * @param id tells the request codes of several helpers in one fragment apart
     */
    public static PicChooseHelper createInstance(Fragment fragment, int id) {
        return new PicChooseHelper(fragment, id);
    }

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }

    /**
     * @param type 1 crops the picture, 2 does not
     */
    public void setCurrentTakePicType(int type) {
        this.takePicType = type;
    }

    public void takePicture() {
        cameraUri = newImageUri();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestBase + REQUEST_CAMERA);
    }

    public void chooseFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, requestBase + REQUEST_GALLERY);
    }

    /**
     * @return the picture, or null when the user cancelled, the request is not this helper's, or
     * cropping has just been started (its result comes in a later call)
     * @throws FileNotFoundException when the picked picture has no file
     */
    public PictureBean receivePics(int requestCode, int resultCode, Intent data) throws FileNotFoundException {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        Context context = fragment.getContext();
        if (requestCode == requestBase + REQUEST_CAMERA) {
            return onPicked(context, cameraUri);
        } else if (requestCode == requestBase + REQUEST_GALLERY) {
            return onPicked(context, data == null ? null : data.getData());
        } else if (requestCode == requestBase + REQUEST_CROP) {
            return new PictureBean(originPath, UriUtil.getPath(context, cropUri));
        }
        return null;
    }

    private PictureBean onPicked(Context context, Uri uri) throws FileNotFoundException {
        originPath = UriUtil.getPath(context, uri);
        if (originPath == null) {
            throw new FileNotFoundException("no file for " + uri);
        }
        if (takePicType != 1) {
            return new PictureBean(originPath, null);
        }
        cropUri = newImageUri();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestBase + REQUEST_CROP);
        return null;
    }

    private Uri newImageUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        return fragment.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
