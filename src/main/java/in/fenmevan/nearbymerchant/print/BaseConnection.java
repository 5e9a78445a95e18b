/*
 * Records printer operations instead of executing them: each drawing or formatting call wraps its
 * arguments in a PrintCommand with the matching tag and appends it to a shared protected list. The
 * class is abstract and leaves startPrint and queryPrinterStatus to concrete subclasses, which can
 * read that list. clearPrintCommand empties the list so a later job starts without earlier
 * commands.
 */
package in.fenmevan.nearbymerchant.print;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseConnection implements PrinterConnection {
    /**
     * Entries keep the order of the calls that added them, and the list only grows until
     * clearPrintCommand empties it.
     */
    protected List<PrintCommand> mPrintCommandList = new ArrayList<>();

    protected BaseConnection() {
    }

    @Override
    public void setFontSize(int size) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_SET_FONT_SIZE, size));
    }

    @Override
    public void setAlignment(Alignment align) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_SET_ALIGNMENT, align));
    }

    @Override
    public void printString(String text) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_PRINT_STRING, text));
    }

    @Override
    public void printImage(Bitmap bitmap) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_PRINT_IMAGE, bitmap));
    }

    @Override
    public void disConnect() {

    }

    @Override
    public void feedLine(int num) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_FEED_LINE, num));
    }

    @Override
    public void printFullLine() {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_FULL_LINE, ""));

    }

    @Override
    public void printDashLine() {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_DASH_LINE, ""));

    }

    @Override
    public void printColumnsText(String[] colsTextArr,int[] colsWidthArr, int[] colsAlign) {
        // The three arrays become three separate parameter entries in text, width, alignment
        // order; their lengths are not checked against each other.
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_COLUMNS_TEXT, colsTextArr, colsWidthArr, colsAlign));
    }

    @Override
    public void cutePaper() {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_CUTE_PAPER, ""));
    }

    @Override
    public void printBarCode(String data,int symbology) {
        // Stored as [data, symbology], with the int autoboxed to Integer, so readers must unpack
        // by position.
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_BARCODE,data,symbology));
    }

    @Override
    public void printQrCode(String data, int modulesize) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_QRCODE, data,modulesize));
    }

    @Override
    public void clearPrintCommand() {
        mPrintCommandList.clear();
    }
}
