/*
 * Holds a mutable crop ratio. For example, aspectX 5 and aspectY 3 ask for crops five units wide
 * for every three units high.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

public class CropScale {

    private int aspectX;
    private int aspectY;

    public CropScale(int aspectX, int aspectY){
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }
}
