/*
 * Runs a Landi mPOS card trade over Bluetooth. The constructor keeps the context, trade mode,
 * device identifier and caller callback, copies the amount from CyrabexManager.tradeInfo, and puts
 * the reader into a static field. startLiandiTask tells the callback to prepare, then opens the
 * device by identifier on the Bluetooth channel. doRFCard builds a QPBOC start-trade parameter
 * stamped with the current date and time, then starts the trade. A NetRequestCallback field turns
 * a TCK update reply into a reader work-key update, or reports the failure to the caller.
 */
package com.telnora.lib.trade.offline;

import android.content.Context;

import com.landicorp.android.mpos.reader.LandiMPos;
import com.landicorp.mpos.reader.BasicReaderListeners;
import com.landicorp.mpos.reader.QPayReaderListeners;
import com.landicorp.mpos.reader.model.MPosQPBOCStartTradeParameter;
import com.landicorp.robert.comm.api.CommunicationManagerBase;
import com.landicorp.robert.comm.api.DeviceInfo;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.bean.QFUpdateTCKInfo;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.offline.listener.OffinePOSCallback;
import com.telnora.lib.trade.utils.T;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 管理拉迪设备
 *
 */

public class QFLianDiManager {

	private Context context;
	private OffinePOSCallback callback;
	private int tradeMode;

	private String deviceIdentifier;
	private String tradeAmount;
	/**
	 * Static, so it is shared by every instance. Each constructor call reassigns it, and the TCK
	 * callback and doRFCard use whichever reader was assigned last.
	 */
	public static LandiMPos reader;
	private String status = "";
	private String txAmount;


	public QFLianDiManager(Context context, int tradeMode,String deviceIdentifier,OffinePOSCallback callback) {
		T.d("QFLianDiManager", "QFLianDiManager: ");
		this.context = context;
		// Read from the static CyrabexManager.tradeInfo at construction time, so tradeInfo must
		// already be set before this manager is created.
		this.txAmount = CyrabexManager.tradeInfo.getTxamt();
		this.callback = callback;
		this.deviceIdentifier = deviceIdentifier;
		this.tradeMode = tradeMode;
		reader = LandiMPos.getInstance(context);
	}


	public void startLiandiTask(){
		T.d("QFLianDiManager", "startLiandiTask: ");

		// The caller's startSettingPos runs before the Bluetooth open is requested, so its setup
		// comes before any device activity.
		callback.startSettingPos();
		DeviceInfo deviceInfo = new DeviceInfo();
		deviceInfo.setIdentifier(deviceIdentifier);
		deviceInfo.setDevChannel(CommunicationManagerBase.DeviceCommunicationChannel.BLUETOOTH);
		reader.openDevice(deviceInfo, new BasicReaderListeners.OpenDeviceListener() {
					@Override
					public void onOpenDeviceResult(boolean isSuccess) {


					}
				}
		);
	}


	//以下为处理A8的回调
	private NetRequestCallback updateTCKCallback = new NetRequestCallback() {

		@Override
		public void onSuccess(Object object) {
			// Casts the payload to QFUpdateTCKInfo; a payload of any other type throws
			// ClassCastException here.
			updateWorkKeyFromTCK((QFUpdateTCKInfo) object);
		}

		@Override
		public void onFailure(String code, String msg) {
			// Forwards code and message unchanged, with the ResultInfo argument as null.
			callback.onFailure(code, msg,null);
			T.e("QFLianDiManager", "updateTCK ---------->onFailure :" + msg + "(" + code + ")");
		}

		public void updateWorkKeyFromTCK(QFUpdateTCKInfo object) {
			T.d("QFLianDiManager", "updateTCK ---------->onSuccess ");
			String digital_envelope = object.getDigital_envelope();
			reader.updateWorkKey(digital_envelope, new QPayReaderListeners.QPayUpdateWorkKeyListener() {
						@Override
						public void onUpdateWorkkeyResult(boolean success) {
						}
					}
			);
		}
	};

	//刷卡
	public void doRFCard() {
		T.d("QFLianDiManager", "doRFCard:");
		MPosQPBOCStartTradeParameter parameter = new MPosQPBOCStartTradeParameter();
		parameter.setTradeAmount(tradeAmount);
		// The secondary amount is fixed at twelve zero digits.
		parameter.setOtherAmount("000000000000");
		parameter.setTradeType((byte) 0x00);
		// One pattern serves both fields: characters 2 to 8 give yyMMdd, dropping the century, and
		// characters 8 to 14 give HHmmss.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		parameter.setDate(formatter.format(new Date()).substring(2, 8));
		parameter.setTime(formatter.format(new Date()).substring(8, 14));
		parameter.setOnlineFlag((byte) 0x01);
		flag = "0";
		reader.qpbocStartTrade(parameter, new BasicReaderListeners.QpbocStartListener() {
			@Override
			public void onCardTransmit(byte[] bytes, QPayReaderListeners.onCardTransmitListener onCardTransmitListener) {

			}
		});
	}


	private String flag;

}
