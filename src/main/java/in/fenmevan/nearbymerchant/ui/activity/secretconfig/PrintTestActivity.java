/*
 * A screen that exercises a printer through PrinterManager. onCreate asks the manager for a
 * printer of category PRINTER_TYPE_AIO and starts connecting, and onConnectSuc later stores the
 * PrinterConnection that every button handler uses. Each handler queues content on that connection
 * (text, a sample trade receipt, bar codes, QR codes, an image, a line feed or a paper cut) and
 * then calls startPrint. This activity receives the outcome through onPrintSuc or onPrintFail.
 * onDestroy hands the printer back to the manager and drops all three references.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.presenter.pay.TradePrintHelper;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;

import timber.log.Timber;

public class PrintTestActivity extends ComponentBaseActivity implements Printer.ConnectCallBack, Printer.PrintCallBack {

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PrintTestActivity.class);
        return intent;
    }

    /**
     * Obtained from PrinterManager.getInstance and kept so onDestroy can release the printer
     * through it.
     */
    private PrinterManager printerManager;
    private Printer printer;
    /**
     * Null until onConnectSuc runs, and it stays null if onConnectFail is called instead.
     */
    private PrinterConnection printerConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_test);
        appBar.setTitle("打印机测试");
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> finishActivity());
        // Binding wires the @OnClick handlers below to their buttons.
        ButterKnife.bind(this);
        printerManager = PrinterManager.getInstance();
        printer = printerManager.createPrinter(this, PrinterCategory.PRINTER_TYPE_AIO);
        // This activity is the ConnectCallBack, so the connection arrives through onConnectSuc or
        // onConnectFail instead of being returned here.
        printer.connect(this);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @OnClick(R.id.print_text)
    void onClickPrintText() {
        // The queued text is sent only when startPrint runs. Any exception is caught and its
        // message shown as a toast, including a NullPointerException raised while the connection
        // is not yet set.
        try {
            printerConnection.printString("测试\n");
            printerConnection.startPrint(this);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.getMessage());
        }
    }

    @OnClick(R.id.print_trade)
    void onClickTradeInfo() {
        // Fixed sample values fill a TradeModel so the receipt layout from TradePrintHelper can be
        // checked without a real order.
        TradeModel tradeModel = new TradeModel();
        tradeModel.setActualMoney("10");
        tradeModel.setClearingTime("2017-06-12");
        tradeModel.setOrderId("20170612016100020000071931");
        tradeModel.setOrderTime("2017-06-12 11:33:57");
        tradeModel.setOriginMoney("10");
        tradeModel.setPayTypeId("1123123123123");
        tradeModel.setPayNamePrint("微信支付");
        tradeModel.setPayTypeRefund("800203");
        tradeModel.setTradeListOrderTime("11:33:57");
        tradeModel.setNearSubsidy("0");
        // Unlike the other handlers, this call is not wrapped in try/catch; this activity is
        // passed as the print callback.
        TradePrintHelper.printTradeInfo(getContext(), printerConnection, this, tradeModel);
    }

    @OnClick(R.id.print_bar_code)
    void onClickBarCode() {
        try {
            // Alignment is set before the codes are queued so all three print centred; the second
            // argument changes per call (30, 20, 15) so the results can be compared on paper.
            printerConnection.setAlignment(PrinterConnection.Alignment.ALIMENT_CENTER);
            printerConnection.printBarCode("012345678901",30);
            printerConnection.printBarCode("012345678901",20);
            printerConnection.printBarCode("012345678901",15);
            printerConnection.startPrint(this);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.getMessage());
        }
    }

    @OnClick(R.id.print_qrcode)
    void onClickQrcode() {
        try {
            printerConnection.setAlignment(PrinterConnection.Alignment.ALIMENT_CENTER);
            // The same content is printed at 250, 200 and 150 to compare the effect of the second
            // argument.
            printerConnection.printQrCode("123456",250);
            printerConnection.printQrCode("123456",200);
            printerConnection.printQrCode("123456",150);
            printerConnection.startPrint(this);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.getMessage());
        }
    }

    @OnClick(R.id.print_image)
    void clickPrintImage() {
        // The logo bitmap is decoded again on every click, before the try block.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.print_near_logo);
        try {
            printerConnection.setAlignment(PrinterConnection.Alignment.ALIMENT_CENTER);
            printerConnection.printImage(bitmap);
            printerConnection.startPrint(this);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.getMessage());
        }
    }

    @OnClick(R.id.print_feed_line)
    void clickFeedLine() {
        try {
            printerConnection.feedLine(1);
            printerConnection.startPrint(this);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.getMessage());
        }
    }

    @OnClick(R.id.print_cut_paper)
    void clickCutPaper() {
        try {
            printerConnection.cutePaper();
            printerConnection.startPrint(this);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release goes through the manager before the fields are nulled, because releasePrinter
        // needs the printer reference.
        printerManager.releasePrinter(printer);
        printerConnection = null;
        printer = null;
        printerManager = null;
    }

    @Override
    public void onConnectSuc(PrinterConnection connection) {
        Timber.d("connect success");
        // From this point the click handlers have a connection to queue output on.
        printerConnection = connection;
    }

    @Override
    public void onConnectFail() {
        Timber.d("connect fail");
    }

    @Override
    public void onPrintSuc() {
        Timber.d("打印成功");
    }

    @Override
    public void onPrintFail(String msg) {
        Timber.e("打印失败：%s", msg);
        // A null message is logged but produces no toast.
        if(msg != null)
            showToast(msg);
    }
}
