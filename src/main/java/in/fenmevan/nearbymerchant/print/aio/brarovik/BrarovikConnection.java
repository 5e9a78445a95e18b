/*
 * Runs queued print commands against a cloud POS PrinterDevice and maps its status codes.
 * startPrint checks the command list inherited from BaseConnection, then wraps the whole command
 * loop in one Observable that emits a single true after every command has been sent. The supplied
 * ExecutorTransformer is composed onto that Observable, and the subscriber turns the outcome into
 * the PrintCallBack success or failure call and clears the list either way. One Format object is
 * shared across the loop, so alignment, size and barcode settings made by one command carry over
 * to every later command in the same job.
 */
package in.fenmevan.nearbymerchant.print.aio.brarovik;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cyrabex.essential.reactive.AsyncExecutorTransformer;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.unionpay.cloudpos.DeviceException;
import com.unionpay.cloudpos.printer.Format;
import com.unionpay.cloudpos.printer.PrinterDevice;

import in.fenmevan.nearbymerchant.print.BaseConnection;
import in.fenmevan.nearbymerchant.print.PrintCommand;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class BrarovikConnection extends BaseConnection {
    private PrinterDevice device = null;
    private ExecutorTransformer transformer;

    BrarovikConnection(PrinterDevice device) {
        this(device,new AsyncExecutorTransformer());
    }

    /**
     * The transformer is applied with compose, so it governs where the command loop and the
     * callbacks run; the one-argument constructor uses an AsyncExecutorTransformer.
     */
    BrarovikConnection(PrinterDevice device,ExecutorTransformer transformer) {
        this.device = device;
        this.transformer = transformer;
    }

    @Override
    public void startPrint(Printer.PrintCallBack printCallBack) {
        // A null or empty list fails straight away with a message, never touches the device and
        // creates no Observable.
        if (null == this.mPrintCommandList || this.mPrintCommandList.size() == 0) {
            if (printCallBack != null) {
                printCallBack.onPrintFail("the print command list is empty.");
            }
            return;
        }

        Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The Format is built fresh for each job, so every job starts at medium size and
                // left alignment whatever the previous job ended with.
                Format format = new Format();
                format.setParameter("size", "medium");
                format.setParameter("align", "left");
                try {
                    for (PrintCommand command : mPrintCommandList) {
                        switch (command.getCommandTag()) {
                            case COMMAND_TAG_CUTE_PAPER:
                                device.cutPaper();
                                break;
                            case COMMAND_TAG_DASH_LINE:
                                // Dash and full lines print the same 32-hyphen string with the
                                // current format.
                                device.printlnText(format, "--------------------------------");
                                break;
                            case COMMAND_TAG_FEED_LINE:
                                // The first parameter is the line count, and each line is a
                                // println of one space without the shared format. A count of 3
                                // gives three blank lines, and 0 or a negative count gives none.
                                int feedLine = (int) command.getCommandParam()[0];
                                for (int i = 0; i < feedLine; i++) {
                                    device.printlnText(" ");
                                }
                                break;
                            case COMMAND_TAG_FULL_LINE:
                                device.printlnText(format, "--------------------------------");
                                break;
                            case COMMAND_TAG_PRINT_IMAGE:
                                Bitmap image = (Bitmap) command.getCommandParam()[0];
                                device.printBitmap(format, image);
                                break;
                            case COMMAND_TAG_COLUMNS_TEXT:
                                // Only the first parameter, the text array, is used. The columns
                                // are joined with no separator or padding and printed as one line,
                                // so {"Tea", "2", "40"} prints "Tea240".
                                String[] columnTextArray = (String[]) command.getCommandParam()[0];
                                StringBuilder sb = new StringBuilder();
                                for (String colTxt : columnTextArray) {
                                    sb.append(colTxt);
                                }
                                device.printlnText(format, sb.toString());
                                break;
                            case COMMAND_TAG_PRINT_STRING:
                                String text = (String) command.getCommandParam()[0];
                                // TextUtils.isEmpty is true for both null and "", and either
                                // becomes a single space so the line is still printed.
                                text = TextUtils.isEmpty(text) ? " " : text;
                                device.printlnText(format, text);
                                break;
                            case COMMAND_TAG_SET_ALIGNMENT:
                                PrinterConnection.Alignment alignment = (PrinterConnection.Alignment) command.getCommandParam()[0];
                                // Alignment only changes the shared format; nothing is printed
                                // until a later text, image or barcode command uses it.
                                switch (alignment) {
                                    case ALIMENT_LEFT:
                                        format.setParameter("align", "left");
                                        break;
                                    case ALIMENT_CENTER:
                                        format.setParameter("align", "center");
                                        break;
                                    case ALIMENT_RIGHT:
                                        format.setParameter("align", "right");
                                        break;
                                }
                                break;
                            case COMMAND_TAG_SET_FONT_SIZE:
                                // Level 2 maps to large, and 0, 1 or any other value maps to
                                // medium.
                                switch ((int) command.getCommandParam()[0]) {
                                    case 0:
                                        format.setParameter("size", "medium");
                                        break;
                                    case 1:
                                        format.setParameter("size", "medium");
                                        break;
                                    case 2:
                                        format.setParameter("size", "large");
                                        break;
                                    default:
                                        format.setParameter("size", "medium");
                                        break;
                                }

                                break;
                            case COMMAND_TAG_BARCODE:
                                String data = (String) command.getCommandParam()[0];
                                // This parameter stays on the shared format after the barcode, so
                                // it is also passed to later printlnText and printBitmap calls in
                                // the same job.
                                format.setParameter("HRI-location", "down");
                                device.printBarcode(format, 8, data);
                                break;
                            // Tags with no case here, such as the QR code tag, are logged and
                            // skipped, and the job still reports success.
                            default:
                                Timber.e("nonsupport print command tag : %s", command.getCommandTag());
                                break;
                        }
                    }
                    // Reached only after every command has returned. A DeviceException from any
                    // command skips this and goes to onError, and the commands before it have
                    // already been sent.
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (DeviceException e) {
                    subscriber.onError(e);
                }
            }
        }).compose(transformer.transformer()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // The emitted Boolean is always true, so handleResult reports success without
                // looking at it; onCompleted clears the queue afterwards.
                handleResult((Boolean) o);
            }

            @Override
            public void onCompleted() {
                BrarovikConnection.this.clearPrintCommand();
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                // The queue is cleared on failure too, so a retry needs the commands queued again.
                BrarovikConnection.this.clearPrintCommand();
                unsubscribe();
                Timber.e(e, "wizar pos print error.");
                if (printCallBack != null) {
                    printCallBack.onPrintFail(e.getMessage());
                }
            }

            public void handleResult(Boolean isSuc) {
                if (printCallBack != null) {
                    printCallBack.onPrintSuc();
                }
            }
        });

    }

    @Override
    public int queryPrinterStatus() {
        // Device code 0 becomes 3 and code 1 becomes 0. Any other code, or a null device, returns
        // -1, and a DeviceException returns 2.
        int status = -1;
        if (null != device) {
            try {
                int ret = device.queryStatus();
                switch (ret) {
                    case 0:
                        status = 3;
                        break;
                    case 1:
                        status = 0;
                        break;
                    default:
                        break;
                }
            } catch (DeviceException e) {
                ThrowableExtension.printStackTrace(e);
                status = 2;
            }
        }
        return status;
    }
}
