/*
 * Holds a QR code string, operator and merchant names, and an image layout. The layout covers
 * background url and size, QR size and x/y position, and the text's vertical position, line
 * height, colour, size and width. Plain accessors store values as given. Both classes build
 * toString by concatenating their fields, and the outer one nests the inner one's output.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class UserQrcodeEntity {

    /**
     * Stored as given; this class does not render or validate the code.
     */
    private String qrcode;

    private String opname;

    /**
     * Null until setImg_conf runs; toString then prints null for it rather than failing.
     */
    private ImgConfEntity img_conf;

    private String mchnt_name;

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setOpname(String opname) {
        this.opname = opname;
    }

    public void setImg_conf(ImgConfEntity img_conf) {
        this.img_conf = img_conf;
    }

    public void setMchnt_name(String mchnt_name) {
        this.mchnt_name = mchnt_name;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getOpname() {
        return opname;
    }

    public ImgConfEntity getImg_conf() {
        return img_conf;
    }

    public String getMchnt_name() {
        return mchnt_name;
    }

    /**
     * Concatenating img_conf calls its toString when it is set, so the layout prints inline inside
     * this output.
     */
    @Override public String toString() {
        return "UserQrcodeEntity{" +
                "qrcode='" + qrcode + '\'' +
                ", opname='" + opname + '\'' +
                ", img_conf=" + img_conf +
                ", mchnt_name='" + mchnt_name + '\'' +
                '}';
    }

    /**
     * Every numeric layout value is an int that reads 0 when never set; no units or bounds are
     * checked here.
     */
    public static class ImgConfEntity {
        private int bg_height;

        private String bg_url;

        private int bg_width;

        private int qr_size;

        private int qr_posy;

        private int qr_posx;

        /**
         * Text carries only a vertical position; no horizontal font position field sits alongside
         * it.
         */
        private int fnt_posy;

        private int fnt_line_height;

        /**
         * Colour is kept as a string with no format check, unlike the int sizes.
         */
        private String fnt_color;

        private int fnt_size;

        private int fnt_width;

        public int getFnt_width() {
            return fnt_width;
        }

        public void setFnt_width(int fnt_width) {
            this.fnt_width = fnt_width;
        }

        public void setQr_posy(int qr_posy) {
            this.qr_posy = qr_posy;
        }

        public void setQr_size(int qr_size) {
            this.qr_size = qr_size;
        }

        public void setBg_height(int bg_height) {
            this.bg_height = bg_height;
        }

        public void setFnt_posy(int fnt_posy) {
            this.fnt_posy = fnt_posy;
        }

        public void setFnt_line_height(int fnt_line_height) {
            this.fnt_line_height = fnt_line_height;
        }

        public void setQr_posx(int qr_posx) {
            this.qr_posx = qr_posx;
        }

        public void setBg_width(int bg_width) {
            this.bg_width = bg_width;
        }

        public void setBg_url(String bg_url) {
            this.bg_url = bg_url;
        }

        public void setFnt_color(String fnt_color) {
            this.fnt_color = fnt_color;
        }

        public void setFnt_size(int fnt_size) {
            this.fnt_size = fnt_size;
        }

        public int getQr_posy() {
            return qr_posy;
        }

        public int getQr_size() {
            return qr_size;
        }

        public int getBg_height() {
            return bg_height;
        }

        public int getFnt_posy() {
            return fnt_posy;
        }

        public int getFnt_line_height() {
            return fnt_line_height;
        }

        public int getQr_posx() {
            return qr_posx;
        }

        public int getBg_width() {
            return bg_width;
        }

        public String getBg_url() {
            return bg_url;
        }

        public String getFnt_color() {
            return fnt_color;
        }

        public int getFnt_size() {
            return fnt_size;
        }

        /**
         * Prints bg_url first and then the ints, in an order that differs from the declarations;
         * fnt_color is quoted, like the strings in the outer toString.
         */
        @Override public String toString() {
            return "ImgConfEntity{" +
                    "bg_url='" + bg_url + '\'' +
                    ", bg_height=" + bg_height +
                    ", bg_width=" + bg_width +
                    ", qr_size=" + qr_size +
                    ", qr_posy=" + qr_posy +
                    ", qr_posx=" + qr_posx +
                    ", fnt_posy=" + fnt_posy +
                    ", fnt_line_height=" + fnt_line_height +
                    ", fnt_color='" + fnt_color + '\'' +
                    ", fnt_size=" + fnt_size +
                    ", fnt_width=" + fnt_width +
                    '}';
        }
    }
}
