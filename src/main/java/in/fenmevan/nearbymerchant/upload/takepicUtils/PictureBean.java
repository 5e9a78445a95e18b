package in.fenmevan.nearbymerchant.upload.takepicUtils;

import android.text.TextUtils;

/**
 * Paths of a picked picture and of its cropped copy (null when not cropped).
 */
public class PictureBean {
    private final String originImgPath;
    private final String cropImgPath;

    public PictureBean(String originImgPath, String cropImgPath) {
        this.originImgPath = originImgPath;
        this.cropImgPath = cropImgPath;
    }

    public String getOriginImgPath() {
        return originImgPath;
    }

    public String getCropImgPath() {
        return cropImgPath;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(originImgPath) && TextUtils.isEmpty(cropImgPath);
    }
}
