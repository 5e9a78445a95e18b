/*
 * onCreate shows the merchant and amount from the intent, picks a card reader manager by device
 * type, and starts either a trade or a refund. The manager reports back through the A8CallBack
 * methods. Each callback that touches views posts to the UI thread with runOnUiThread, so the
 * manager may call it from any thread. Progress callbacks only update the status text, while
 * onResponse or onFailure ends the activity with its result.
 */
package com.cyrabex.easeui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrabex.base.lib.utils.DeviceUtil;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.QFA8Manager;
import com.telnora.lib.trade.offline.QFQ2Manager;
import com.telnora.lib.trade.offline.listener.A8CallBack;
import com.telnora.lib.trade.offline.listener.A8managerImpl;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;

import java.io.ByteArrayOutputStream;

import timber.log.Timber;

/**
 * Card payment (operate_id 5100: txamt in fen, merchant) or its void (5101: also the original
 * busicd, clisn, txdtm and syssn) on the terminal's card reader. The result goes back with
 * RESULT_OK and the extras respcd, syssn, txamt, txdtm and clisn; a failure with RESULT_CANCELED
 * and respcd and respmsg.
 */
public class SwipeCardActivity extends Activity implements A8CallBack {
    /**
     * Any operate_id other than OPERATE_CANCEL, including a missing one, runs a payment.
     */
    private static final int OPERATE_PAY = 5100;
    private static final int OPERATE_CANCEL = 5101;

    private TextView tvStatus;
    private FrameLayout signatureContainer;
    private View signatureDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_card);
        tvStatus = (TextView) findViewById(R.id.tv_swipe_status);
        signatureContainer = (FrameLayout) findViewById(R.id.fl_swipe_signature);
        signatureDone = findViewById(R.id.btn_swipe_signature_done);
        Intent intent = getIntent();
        // The amount string is shown as is and handed to the manager with no unit conversion.
        String txamt = intent.getStringExtra("txamt");
        ((TextView) findViewById(R.id.tv_swipe_merchant)).setText(intent.getStringExtra("merchant"));
        ((TextView) findViewById(R.id.tv_swipe_amount)).setText(txamt);

        A8managerImpl manager;
        if (DeviceUtil.isA8posDevice()) {
            manager = new QFA8Manager(this, this);
        } else if (DeviceUtil.isBraroVikDevice()) {
            manager = new QFQ2Manager(this, this);
        } else {
            // With no known reader the activity finishes at once with RESULT_CANCELED and respcd
            // "-1". The return stops any manager from being used.
            onFailure("-1", getString(R.string.swipe_card_no_reader), null);
            return;
        }
        // refundTrade takes no arguments, so the original trade's data is set first on the shared
        // static CyrabexManager.tradeInfo.
        if (intent.getIntExtra("operate_id", OPERATE_PAY) == OPERATE_CANCEL) {
            CyrabexManager.tradeInfo.setTxamt(txamt);
            CyrabexManager.tradeInfo.setOriginBusicd(intent.getStringExtra("busicd"));
            CyrabexManager.tradeInfo.setOriginClisn(intent.getStringExtra("clisn"));
            CyrabexManager.tradeInfo.setOriginTxdtm(intent.getStringExtra("txdtm"));
            CyrabexManager.tradeInfo.setOriginSyssn(intent.getStringExtra("syssn"));
            manager.refundTrade();
        } else {
            manager.trade(txamt);
        }
    }

    /**
     * Posts to the UI thread because the reader callbacks call this directly.
     */
    private void showStatus(final String status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvStatus.setText(status);
            }
        });
    }

    @Override
    public void onResponse(final ResultInfo resultInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The extras come from the manager's ResultInfo, not the intent, so txamt here is
                // the amount the reader reports.
                Intent data = new Intent();
                data.putExtra("respcd", resultInfo.getRespcd());
                data.putExtra("syssn", resultInfo.getSyssn());
                data.putExtra("txamt", resultInfo.getTxamt());
                data.putExtra("txdtm", resultInfo.getTxdtm());
                data.putExtra("clisn", resultInfo.getClisn());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void onFailure(final String code, final String msg, ResultInfo resultInfo) {
        // Logged on the calling thread before the toast and result are posted.
        Timber.e("swipe card failed, code %s, msg %s", code, msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SwipeCardActivity.this, msg, Toast.LENGTH_LONG).show();
                Intent data = new Intent();
                data.putExtra("respcd", code);
                data.putExtra("respmsg", msg);
                // A plain back press also gives RESULT_CANCELED but with no data, so respcd tells
                // the caller that the reader failed.
                setResult(RESULT_CANCELED, data);
                finish();
            }
        });
    }

    @Override
    public void onDoing(String state) {
        showStatus(state);
    }

    @Override
    public void startSettingPos() {
        showStatus(getString(R.string.swipe_card_start_setting));
    }

    @Override
    public void waitUserSwipeCard() {
        showStatus(getString(R.string.swipe_card_wait_card));
    }

    @Override
    public void getCardInfoSucc(boolean isOK) {
        // Only a successful read changes the status; false leaves the previous text.
        if (isOK) {
            showStatus(getString(R.string.swipe_card_read_ok));
        }
    }

    @Override
    public void otherCommond(String cmd, String data) {
        // Reader commands with no handler here are only logged.
        Timber.d("card reader command %s, data %s", cmd, data);
    }

    /**
     * Shows a signature pad; the signature goes to the callback as a Base64 PNG.
     */
    @Override
    public void waitingUserSignature(final OffineSignatureCallBack callBack) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvStatus.setText(R.string.swipe_card_sign);
                final SignatureView signatureView = new SignatureView(SwipeCardActivity.this);
                // Removing any earlier pad means a repeated request starts with an empty drawing.
                signatureContainer.removeAllViews();
                signatureContainer.addView(signatureView);
                signatureContainer.setVisibility(View.VISIBLE);
                signatureDone.setVisibility(View.VISIBLE);
                // The listener is replaced on each request, so the done button answers only the
                // latest callBack.
                signatureDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signatureContainer.setVisibility(View.GONE);
                        signatureDone.setVisibility(View.GONE);
                        // toBase64Png draws into its own bitmap, so hiding the pad first does not
                        // blank the image. The bitmap uses the view's last laid-out size.
                        callBack.setSignature(signatureView.toBase64Png());
                    }
                });
            }
        });
    }

    /**
     * A drawing pad where one Path collects every stroke and each touch-down starts a new subpath.
     */
    static class SignatureView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        SignatureView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // A 4 dp stroke, for example 8 px at density 2.
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the primary pointer is traced, because other pointers' down events do not match
            // ACTION_DOWN. Historical points between MOVE events are not added, so fast strokes
            // become straight segments.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture so MOVE events keep arriving.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        String toBase64Png() {
            // createBitmap rejects a size of 0. An unmeasured view therefore yields a 1x1 white
            // image instead of an exception.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The view's white background is not part of the path, so it is painted here to keep
            // the PNG from being transparent.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless and ignores the quality value. NO_WRAP keeps the Base64 on one line.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }
}
