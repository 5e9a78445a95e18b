/*
 * Translates the inherited list of queued print commands into one ESC command buffer and sends it
 * in a single call through a bound printer service to the port that printerId names. The list is
 * walked in order, so alignment and size commands affect only the entries queued after them.
 * Status queries and disconnect use the same service and id, so this connection works only while
 * the service bound by its printer is alive.
 */
package in.fenmevan.nearbymerchant.print.external;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.cyrabex.base.lib.utils.SecurityUtil;
import com.cyrabex.qfprinter.PrinterService;
import com.cyrabex.qfprinter.command.EscCommand;

import in.fenmevan.nearbymerchant.print.BaseConnection;
import in.fenmevan.nearbymerchant.print.PrintCommand;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;

import java.util.List;

import timber.log.Timber;

public class BaseExternalConnection extends BaseConnection {

    private PrinterService printerService;
    private int printerId;

    public BaseExternalConnection(Context context, PrinterService service, int id) {
        printerService = service;
        printerId = id;
    }

    @Override
    public void startPrint(Printer.PrintCallBack callBack) {
        // Nothing is sent and no callback fires when the list is null or empty.
        if (mPrintCommandList != null && mPrintCommandList.size() > 0) {
            try {
                EscCommand command = new EscCommand();
                for (PrintCommand printCommand : mPrintCommandList) {

                    PrintCommand.CommandTag tag = printCommand.getCommandTag();
                    switch (tag) {

                        case COMMAND_TAG_FEED_LINE :
                            // The Object parameter is unboxed as an Integer and then narrowed to
                            // byte, so values above 127 wrap; for example, 200 becomes -56.
                            command.addPrintAndFeedLines((byte)(int) printCommand.getCommandParam()[0]);
                            break;

                        case COMMAND_TAG_PRINT_IMAGE:
                            command.addDownloadNvBitImage(new Bitmap[]{(Bitmap) printCommand.getCommandParam()[0]});
                            break;

                        case COMMAND_TAG_PRINT_STRING:
                            // A newline is appended so each string ends its own line, unlike
                            // column text below.
                            command.addText((String) printCommand.getCommandParam()[0] + "\n");
                            break;

                        case COMMAND_TAG_SET_FONT_SIZE:
                            setCharacterSize((int) printCommand.getCommandParam()[0], command) ;
                            break;

                        case COMMAND_TAG_SET_ALIGNMENT:
                            PrinterConnection.Alignment alignment = (PrinterConnection.Alignment)printCommand.getCommandParam()[0];

                            switch (alignment) {

                                case ALIMENT_LEFT :
                                    command.setAlignLeft();
                                    break;
                                case ALIMENT_CENTER:
                                    command.setAlignCenter();
                                    break;

                                case ALIMENT_RIGHT:
                                    command.setAlignRight();
                                    break;
                            }
                            break;

                        case COMMAND_TAG_FULL_LINE:
                            command.addText("------------------------------\n");
                            break;
                        case COMMAND_TAG_COLUMNS_TEXT:
                        {
                            // Column pieces are added back to back with no separator or newline,
                            // so any padding must already be in the strings, and the next command
                            // continues on the same line.
                            String[] params = (String[]) printCommand.getCommandParam()[0];

                            for(String elm : params) {
                                command.addText(elm);
                            }
                        }
                        break;
                        case COMMAND_TAG_CUTE_PAPER:

                            command.addCutPaper();
                            break;

                        default:

                            Timber.e("unknown print command tag : %s" + tag);
                            break;
                    }
                }

                // The Byte list is copied to a primitive array and passed, with the charset name
                // GBK, to SecurityUtil.encyptBASE64. The resulting string is what the service
                // receives.
                String msg = SecurityUtil.encyptBASE64(toByteArray(command.getCommand()), "GBK");
                printerService.sendEscCommand(printerId, msg);

                if (callBack != null) {
                    callBack.onPrintSuc();
                }
                // The list is cleared only after a send that did not throw, so after a failure the
                // queued commands remain and a later startPrint sends them again.
                mPrintCommandList.clear();


            } catch (Exception ex) {

                ex.printStackTrace();
                // Any exception ends the print, including a ClassCastException from a parameter of
                // the wrong type. Its message, which may be null, is passed to onPrintFail.
                if (callBack != null) {
                    callBack.onPrintFail(ex.getMessage());
                }
            }
        }
    }

    private byte[] toByteArray(List<Byte> list) {
        byte[] data = new byte[list.size()];
        for(int i = 0;i< list.size();i++){
            data[i] = list.get(i);
        }
        return data;
    }

    /**
     * Maps a font size to a uniform magnification: up to 25 gives 1x, above 25 up to 32 gives 2x,
     * and anything larger gives 3x. For example, 24 gives 1x, 30 gives 2x and 40 gives 3x.
     */
    private void setCharacterSize(float size, EscCommand command) throws Exception {

        if (size <= 25) {

            command.addSetCharcterSize(
                    EscCommand.WIDTH_ZOOM.MUL_1,
                    EscCommand.HEIGHT_ZOOM.MUL_1);

        } else if (size <= 32) {

            command.addSetCharcterSize(
                    EscCommand.WIDTH_ZOOM.MUL_2,
                    EscCommand.HEIGHT_ZOOM.MUL_2);

        } else {
            command.addSetCharcterSize(
                    EscCommand.WIDTH_ZOOM.MUL_3,
                    EscCommand.HEIGHT_ZOOM.MUL_3);
        }

    }

    @Override
    public int queryPrinterStatus() {

        // Stays -1 when the remote call throws or when the service returns a code not mapped
        // below, such as 8; codes 2 and 4 both become 3.
        int result = -1;

        try {
            int rt = printerService.queryPrinterStatus(printerId, 2000);
            Timber.d("query printer status return code is %s", rt);

            switch (rt) {

                case 0: // 正常连接
                    result = 0;
                    break;
                case 2: // 纸将尽
                case 4: // 开盖
                    result = 3;
                    break;
                case 16: // 无效
                    result = 6;
                    break;
            }

        } catch (RemoteException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    @Override
    public void disConnect() {
        // Base cleanup runs first, then the port is closed; a RemoteException from closePort is
        // only logged.
        super.disConnect();

        try {
            printerService.closePort(printerId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
