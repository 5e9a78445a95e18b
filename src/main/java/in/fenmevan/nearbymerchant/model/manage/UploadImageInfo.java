/*
 * Tracks one picked image through its upload: the local path, the server URL it receives, a tag, a
 * progress value and a status code. The four status getters each test a single code, so exactly
 * one is true for codes 1 to 4. None is true for any other value passed to setUploadStatus.
 */
package in.fenmevan.nearbymerchant.model.manage;

/**
 * Upload state of one picked image. Status: 1 initial, 2 uploaded, 3 uploading, 4 upload error.
 */
public class UploadImageInfo {
    /**
     * Starts at 1, so both empty() and the plain constructor begin in the initial state.
     */
    private int uploadStatus = 1;
    private String localImageUrl;
    private String uploadServerUrl;
    private String uploadImageTag;
    private int progress;

    public static UploadImageInfo empty() {
        return new UploadImageInfo();
    }

    /**
     * For an image already on the server: status 2 and no local path, so isUploaded() is true at
     * once.
     */
    public static UploadImageInfo createUploaded(String serverUrl) {
        UploadImageInfo info = new UploadImageInfo();
        info.uploadStatus = 2;
        info.uploadServerUrl = serverUrl;
        return info;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public boolean isInitialStatus() {
        return uploadStatus == 1;
    }

    public boolean isUploaded() {
        return uploadStatus == 2;
    }

    public boolean isUploading() {
        return uploadStatus == 3;
    }

    public boolean isUploadError() {
        return uploadStatus == 4;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public String getUploadServerUrl() {
        return uploadServerUrl;
    }

    public void setUploadServerUrl(String uploadServerUrl) {
        this.uploadServerUrl = uploadServerUrl;
    }

    public String getUploadImageTag() {
        return uploadImageTag;
    }

    public void setUploadImageTag(String uploadImageTag) {
        this.uploadImageTag = uploadImageTag;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
