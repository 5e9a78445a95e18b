/*
 * Defines the operations on an open printer connection. These are formatting and content calls,
 * clearPrintCommand, startPrint with a PrintCallBack, an int status query and disconnect.
 * BaseConnection implements the content calls by appending commands to a list.
 */
package in.fenmevan.nearbymerchant.print;

import android.graphics.Bitmap;

public interface PrinterConnection {
    public enum Alignment {
        ALIMENT_LEFT,
        ALIMENT_CENTER,
        ALIMENT_RIGHT
    }

    public static final String PRINT_TEST_DATA = "";

    void setFontSize(int size);

    void setAlignment(Alignment align);

    void printString(String text);

    void printImage(Bitmap bitmap);

    void feedLine(int num);

    void printFullLine();

    void printDashLine();

    void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign);

    void cutePaper();

    void printBarCode(String data, int symbology);

    void printQrCode(String data, int modulesize);

    void clearPrintCommand();

    void startPrint(Printer.PrintCallBack callBack);

    int queryPrinterStatus();

    void disConnect();
}
