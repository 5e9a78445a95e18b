/*
 * Sends queued print commands to the printer through the IWoyouService binder interface, one
 * service call per command, all within startPrint itself. Font size and alignment commands change
 * the service's settings for the output that follows, and the other commands print directly. On
 * success onPrintSuc is called and then the queue is cleared. An exception from any command stops
 * the loop and reports onPrintFail with its message, and the queue is left unchanged.
 * queryPrinterStatus never asks the service and always returns 4.
 */
package in.fenmevan.nearbymerchant.print.aio.sumi;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import in.fenmevan.nearbymerchant.print.BaseConnection;
import in.fenmevan.nearbymerchant.print.PrintCommand;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.aio.BytesUtil;

import timber.log.Timber;

import woyou.aidlservice.jiuiv5.IWoyouService;

public class SumiConnection extends BaseConnection {
    private IWoyouService service;
    private Context context;

    public SumiConnection(Context context, IWoyouService service) {
        this.context = context;
        this.service = service;
    }

    @Override
    public void startPrint(Printer.PrintCallBack printCallBack) {
        // A null or empty queue returns without calling either callback.
        if (this.mPrintCommandList != null && this.mPrintCommandList.size() > 0) {
            try {
                for (PrintCommand command : this.mPrintCommandList) {
                    PrintCommand.CommandTag commandTag = command.getCommandTag();
                    switch (commandTag) {
                        case COMMAND_TAG_SET_FONT_SIZE:
                            int size;
                            // Levels 0, 1 and 2 become font sizes 25, 32 and 40, and any other
                            // level falls back to 32.
                            switch ((int) command.getCommandParam()[0]) {
                            case 0:
                                size = 25;
                                break;
                            case 1:
                                size = 32;
                                break;
                            case 2:
                                size = 40;
                                break;
                            default:
                                size = 32;
                                break;
                            }
                            service.setFontSize(size, null);
                            continue;
                        case COMMAND_TAG_SET_ALIGNMENT:
                            PrinterConnection.Alignment alignment = (PrinterConnection.Alignment) command.getCommandParam()[0];
                            switch (alignment) {
                            case ALIMENT_LEFT:
                                // Left, center and right map to service alignment values 0, 1 and
                                // 2; any other value sets nothing.
                                service.setAlignment(0, null);
                                break;
                            case ALIMENT_CENTER:
                                service.setAlignment(1, null);
                                break;
                            case ALIMENT_RIGHT:
                                service.setAlignment(2, null);
                                break;
                            default:
                                break;
                            }
                            continue;
                        case COMMAND_TAG_PRINT_STRING:
                            String text = (String) command.getCommandParam()[0];
                            // A newline is appended so each string ends its own line.
                            service.printText(text + "\n", null);
                            continue;
                        case COMMAND_TAG_PRINT_IMAGE:
                            Bitmap bitmap = (Bitmap) command.getCommandParam()[0];
                            service.printBitmap(bitmap, null);
                            // The extra newline moves the output past the image before the next
                            // command.
                            service.printText("\n", null);
                            continue;
                        case COMMAND_TAG_FEED_LINE:
                            int lines = (int) command.getCommandParam()[0];
                            service.lineWrap(lines, null);
                            continue;
                        case COMMAND_TAG_FULL_LINE:
                            service.printText("\n", null);
                            // The full line is the raw bytes from BytesUtil.initGrayBlock placed
                            // between two newlines, unlike the dash line, which is plain text.
                            service.sendRAWData(BytesUtil.initGrayBlock(2, 384), null);
                            service.printText("\n", null);
                            continue;
                        case COMMAND_TAG_DASH_LINE:
                            service.printText("-----------------------------\n", null);
                            continue;
                        case COMMAND_TAG_COLUMNS_TEXT:
                            // Columns need three parameters in this order: the texts, an int
                            // alignment per column and an int width per column. All three are
                            // passed through unchanged.
                            String[] colsTextArr = (String[]) command.getCommandParam()[0];
                            int[] colsTextAlign = (int[]) command.getCommandParam()[1];
                            int[] colsTextWidth = (int[]) command.getCommandParam()[2];
                            service.printColumnsText(colsTextArr, colsTextAlign, colsTextWidth, null);
                            continue;
                        case COMMAND_TAG_BARCODE:
                            String codedata = (String) command.getCommandParam()[0];
                            // The second parameter picks the barcode symbology, and the other
                            // numeric arguments are the same for every barcode.
                            int symbology = (int) command.getCommandParam()[1];
                            service.printBarCode(codedata, 8, symbology, 6, 2, null);
                            continue;
                        case COMMAND_TAG_QRCODE:
                            String qrCodeData = (String) command.getCommandParam()[0];
                            service.printQRCode(qrCodeData, 10, 2, null);
                            continue;
                        // Unhandled tags are logged and skipped, and the job still succeeds.
                        default:
                            Timber.e("nonsupport print command tag : %s", commandTag);
                            continue;
                        }
                    }
                if (printCallBack != null) {
                    printCallBack.onPrintSuc();
                }
                this.mPrintCommandList.clear();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                if (printCallBack != null) {
                    printCallBack.onPrintFail(e.getMessage());
                }
            }
        }
    }

    @Override
    public int queryPrinterStatus() {
        return 4;
    }


}
