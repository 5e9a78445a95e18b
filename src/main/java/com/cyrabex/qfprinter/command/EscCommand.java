/*
 * Builds an ESC/POS byte stream in one growing vector. The constructor starts it with a printer
 * reset, and each add or set method then appends its command bytes, so the printer runs the
 * commands in the order the methods were called. Text goes in as GBK bytes and bitmaps as GS v 0
 * raster blocks at one bit per pixel. getCommand returns the live vector itself, so bytes added
 * after that call still appear in it.
 */
package com.cyrabex.qfprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * 组装 ESC/POS 指令，文字按 GBK 编码
 */
public class EscCommand {

    /**
     * Width factors sit in the high nibble of the GS ! size byte, so they can be ORed with a
     * HEIGHT_ZOOM value without overlapping.
     */
    public enum WIDTH_ZOOM {
        MUL_1(0x00), MUL_2(0x10), MUL_3(0x20);

        private final int value;

        WIDTH_ZOOM(int value) {
            this.value = value;
        }
    }

    /**
     * Height factors sit in the low nibble of the same size byte.
     */
    public enum HEIGHT_ZOOM {
        MUL_1(0x00), MUL_2(0x01), MUL_3(0x02);

        private final int value;

        HEIGHT_ZOOM(int value) {
            this.value = value;
        }
    }

    /**
     * Every command byte is appended here in call order; nothing is ever removed.
     */
    private final Vector<Byte> command = new Vector<>();

    public EscCommand() {
        // ESC @ 初始化打印机
        addBytes(0x1B, 0x40);
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    public void addText(String text) {
        for (byte b : text.getBytes(Charset.forName("GBK"))) {
            command.add(b);
        }
    }

    public void addSetCharcterSize(WIDTH_ZOOM width, HEIGHT_ZOOM height) {
        // One size byte carries both factors, e.g. MUL_2 width with MUL_3 height gives 0x10 | 0x02
        // = 0x12.
        addBytes(0x1D, 0x21, width.value | height.value);
    }

    /**
     * Prints the buffered line, then feeds the given number of lines; a byte above 127 is negative
     * in Java, but addBytes keeps its low 8 bits, so the printer still receives the unsigned
     * count.
     */
    public void addPrintAndFeedLines(byte lines) {
        addBytes(0x1B, 0x64, lines);
    }

    public void setAlignLeft() {
        addBytes(0x1B, 0x61, 0);
    }

    public void setAlignCenter() {
        addBytes(0x1B, 0x61, 1);
    }

    public void setAlignRight() {
        addBytes(0x1B, 0x61, 2);
    }

    public void addCutPaper() {
        // GS V with m = 0x42 feeds to the cutting position plus n before it cuts; n = 0 adds no
        // extra feed.
        addBytes(0x1D, 0x56, 0x42, 0x00);
    }

    /**
     * 以光栅位图（GS v 0）打印，深色像素打点
     */
    public void addDownloadNvBitImage(Bitmap[] bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null) {
                continue;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Rows are packed 8 pixels per byte and rounded up, e.g. width 100 gives 13 bytes with
            // the last 4 bits left blank.
            int bytesPerLine = (width + 7) / 8;
            // GS v 0 header with mode 0, then width in bytes and height in rows, each as a low
            // byte followed by a high byte.
            addBytes(0x1D, 0x76, 0x30, 0x00,
                    bytesPerLine & 0xFF, (bytesPerLine >> 8) & 0xFF, height & 0xFF, (height >> 8) & 0xFF);
            for (int y = 0; y < height; y++) {
                for (int xb = 0; xb < bytesPerLine; xb++) {
                    int value = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int x = xb * 8 + bit;
                        if (x < width) {
                            int pixel = bitmap.getPixel(x, y);
                            // Integer luminance with weights 30/59/11, so pure white gives 255 and
                            // pure black gives 0.
                            int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                            // Only opaque enough pixels that are darker than mid-gray print, so
                            // transparent and light pixels both stay blank.
                            if (Color.alpha(pixel) > 127 && gray < 128) {
                                // The leftmost pixel of each group of 8 goes to the most
                                // significant bit.
                                value |= 0x80 >> bit;
                            }
                        }
                    }
                    command.add((byte) value);
                }
            }
        }
    }

    /**
     * Each int is cut to its low 8 bits, so 0x1B0 would be stored as 0xB0.
     */
    private void addBytes(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }
}
