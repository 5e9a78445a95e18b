/*
 * Plain holder for one finished upload, as returned by UploadImageHelper.getUploadImgInfo(): its
 * server url, local image url and tag.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

public class UploadImgModel {
    //图片服务器地址；
    private String serverUrl;
    //本地图片url；
    private String localFilePath;
    //图片标签；
    private String tag;

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
