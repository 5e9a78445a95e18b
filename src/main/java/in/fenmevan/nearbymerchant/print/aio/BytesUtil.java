package in.fenmevan.nearbymerchant.print.aio;

/**
 * Raw ESC/POS data for the built-in printers.
 */
public class BytesUtil {

    /**
     * A raster image (GS v 0) of the given height and width in dots, filled with a checkered gray
     * pattern; used as a printed rule.
     */
    public static byte[] initGrayBlock(int height, int width) {
        int bytesPerLine = (width + 7) / 8;
        byte[] data = new byte[8 + bytesPerLine * height];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        data[4] = (byte) (bytesPerLine & 0xFF);
        data[5] = (byte) ((bytesPerLine >> 8) & 0xFF);
        data[6] = (byte) (height & 0xFF);
        data[7] = (byte) ((height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            byte pattern = (byte) (y % 2 == 0 ? 0xAA : 0x55);
            for (int x = 0; x < bytesPerLine; x++) {
                data[8 + y * bytesPerLine + x] = pattern;
            }
        }
        return data;
    }
}
