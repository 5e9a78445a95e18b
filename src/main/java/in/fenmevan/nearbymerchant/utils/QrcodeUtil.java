/*
 * Encodes text as a QR code with ZXing and paints it into a black-and-white ARGB bitmap,
 * optionally with a logo scaled into the centre. Size and logo edge are static state set by
 * initQrcode and shared by every later call, starting at 400 by 400 with no logo.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes of the size set by initQrcode, with an optional logo in the centre.
 */
public class QrcodeUtil {
    private static int qrWidth = 400;
    private static int qrHeight = 400;
    /**
     * With the default 0 no logo is drawn even when one is passed.
     */
    private static int logoSize = 0;

    /**
     * @param logoSize edge of the centre logo in pixels; 0 draws no logo
     */
    public static void initQrcode(int width, int height, int logoSize) {
        QrcodeUtil.qrWidth = width;
        QrcodeUtil.qrHeight = height;
        QrcodeUtil.logoSize = logoSize;
    }

    public static Bitmap createBitmap(Context context, String content, Bitmap logo, int margin) throws WriterException {
        // Delegates to the overload below with content, logo and margin only.
        return createBitmap(content, logo, margin);
    }

    public static Bitmap createBitmap(String content, Bitmap logo, int margin) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // H is the highest ZXing correction level, recovering about 30 percent of codewords, which
        // leaves room for the logo over the centre.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);
        // Sizes are read back from the matrix, since the writer can return a larger matrix than
        // asked when the code does not fit the requested size.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: with width 400 the module at x 3, y 2 lands at 2 * 400 + 3 =
                // 803.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null && logoSize > 0) {
            // Centres the logo square: with width 400 and logoSize 80, left is 160 and the
            // rectangle spans 160 to 240.
            int left = (width - logoSize) / 2;
            int top = (height - logoSize) / 2;
            // The null source rectangle scales the whole logo into the square, whatever its own
            // size.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }
}
