package in.fenmevan.nearbymerchant.upload;

/**
 * Response of the file upload: respcd "0000" and the stored file's name and url.
 */
public class QfUploadEntity {
    private String respcd;
    private String respmsg;
    private DataEntity data;

    public String getRespcd() {
        return respcd;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
