/*
 * Runs a card sale, a balance query or a refund as one chain of asynchronous steps. The device
 * serial gives the terminal and psam ids, and an optional allowed list checks the terminal. The
 * chain then activates with the server, writes a master key when the server asks for one, and
 * writes working keys. After that it reads the card, builds the track block, takes an encrypted
 * PIN and computes a MAC. Key writes and the PIN and MAC steps post message codes 8001 to 8004 to
 * the handler, which starts the next step. Each step's output is kept in instance fields and
 * copied into the shared CyrabexManager.tradeInfo before the final request, and failures are
 * passed to callback.onFailure.
 */
package com.telnora.lib.trade.offline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.bean.MainKeyInfo;
import com.telnora.lib.trade.bean.QFActiveInfo;
import com.telnora.lib.trade.bean.QFBalanceInfo;
import com.telnora.lib.trade.bean.QFBlueReversalInfo;
import com.telnora.lib.trade.bean.QFQposTradeResultInfo;
import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.bean.WorkKeyInfo;
import in.fenmevan.nearbymerchant.common.log.AsyncTaskExecutors;
import com.telnora.lib.trade.offline.listener.A8CallBack;
import com.telnora.lib.trade.offline.listener.A8NetRequestListener;
import com.telnora.lib.trade.offline.listener.A8managerImpl;
import com.telnora.lib.trade.offline.listener.CalcuteBlockListener;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.offline.listener.NetTradeCallback;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.task.A8GetTmKeyTask;
import com.telnora.lib.trade.offline.task.A8GetWorkKeyTask;
import com.telnora.lib.trade.offline.task.NetActiveTask;
import com.telnora.lib.trade.offline.task.NetGetBalanceTask;
import com.telnora.lib.trade.offline.task.NetRefundTask;
import com.telnora.lib.trade.offline.task.NetTradeTask;
import com.telnora.lib.trade.utils.MediaUtil;
import com.telnora.lib.trade.utils.PinpadUtils;
import com.telnora.lib.trade.utils.Q2Util;
import com.telnora.lib.trade.utils.QFUtils;
import com.telnora.lib.trade.utils.T;
import com.brarovik.api.CardInfo;
import com.brarovik.api.OnPinDialogListener;
import com.brarovik.api.OnSwipeCardListener;
import com.brarovik.utils.StringUtil;

import java.util.ArrayList;

/**
 * Brarovik Q2版 刷卡+PIN 专用管理类
 */
public class QFQ2Manager implements A8managerImpl {
	/**
	 * 应用的AppID
	 */
	public static final int appid = 3;
	private Context context;
	/**
	 * Receives progress prompts, dialog commands, final results and failures for the whole chain.
	 */
	private A8CallBack callback;
	private PinpadUtils pinpadUtils;
	/**
	 * Selects the branch after the MAC and after the signature: 0 is a sale, 1 a balance query, 2
	 * a refund. It is static, so the operation started last on any instance decides the branch for
	 * all of them.
	 */
	private static int tradeType = 0;
	private String terminalId;
	/**
	 * Last eight characters of terminalId; it is set to empty when the serial cannot be parsed,
	 * and then the entry methods stop before judgeDevice.
	 */
	private String psamId;
	private String cardNumber;
	private String track2Date;
	/**
	 * Holds the working-key hex strings and their check values; setWorkKey concatenates them for
	 * the key write.
	 */
	private String pinKey;
	private String pinKeyCheck;
	private String macKey;
	private String macKeyCheck;
	/**
	 * Holds the results of successive steps: track block, then PIN block, then MAC, each needed by
	 * the step after it.
	 */
	private String trackBlock;
	private String pinBlock;
	private String macBlock;
	private String clientSn;
	private String txTime;
	private String txAmount;
	private String signature;
	private String cardSerialNo;
	private String iccData;
	private String track3Date;
	private ArrayList<String> trackDataList;
	/**
	 * Set in setTmkey before the asynchronous write, so onMasterKeyUpdated can save the version
	 * once the write succeeds.
	 */
	private String keyVersion;
	public static final boolean isSM4 = false;
	/**
	 * Assigned only in startTrade; swipListener.onCheckOnlineResult passes codes into it.
	 */
	private NetTradeTask tradeTask;

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 8001:
				// Callers always box a boolean into obj for 8001 and 8002, so the cast holds for
				// these two codes.
				boolean result = (Boolean) msg.obj;
				onMasterKeyUpdated(result);
				break;
			case 8002:
				result = (Boolean) msg.obj;
				onWorkKeyUpdated(result);
				break;
			case 8003: // 输密码完成，显示等待提示
				callback.otherCommond("commond_show_msg_dialog", "请稍后...");		
				break;
			case 8004: // MAC计算完成
				callback.otherCommond("commond_dismiss_msg_dialog", "");
				onMacCalculated();
				break;
			}
		}
	};

	/**
	 * Holds the shared PinpadUtils instance, which later builds the track block and the MAC.
	 */
	public QFQ2Manager(Context context, A8CallBack callback) {
		this.context = context;
		this.callback = callback;
		pinpadUtils = PinpadUtils.getInstence();
	}

	/*开始交易*/
	@Override
	public void trade(String txAmount) {
		T.d("QFQ2Manager", "trade");
		// Set before getTmlid so that onMacCalculated and signature take the sale branch.
		QFQ2Manager.tradeType = 0;
		this.txAmount = txAmount;

		// Fills terminalId and psamId; on failure it has already reported code 10016, so only a
		// non-empty psamId continues.
		getTmlid();

		if (!TextUtils.isEmpty(psamId)) {
			judgeDevice();
		}
	}

	@Override
	public void refundTrade() {
		T.d("QFQ2Manager", "refundTrade");
		QFQ2Manager.tradeType = 2;
		// The refund amount is read from the shared tradeInfo, so the caller must have filled it
		// before this call; startRefund later leaves txamt unchanged.
		this.txAmount = CyrabexManager.tradeInfo.getTxamt();

		getTmlid();

		if (!TextUtils.isEmpty(psamId)) {
			judgeDevice();
		}
	}

	@Override
	public void getBalance() {
		T.d("QFQ2Manager", "getBalance");
		QFQ2Manager.tradeType = 1;
		getTmlid();

		if (!TextUtils.isEmpty(psamId)) {
			judgeDevice();
		}
	}

	/**
	 * A null or empty terminalIDs list means no restriction, and activation goes ahead. Otherwise
	 * the current terminalId must be in the list, or code 10014 is reported and the chain stops.
	 */
	public void judgeDevice() {
		if (BaseData.terminalIDs != null && BaseData.terminalIDs.size() > 0) {
			if (BaseData.terminalIDs.contains(terminalId)) {
				active();
			} else {
				callback.onFailure("10014", "账户与设备不匹配", null);
			}
		} else {
			active();
		}
	}

	@Override
	public String getTmlid() {
		try {
			terminalId = Q2Util.getCustomSn();
			Log.i("qfsdk","tmlid:"+terminalId);
			if (!TextUtils.isEmpty(terminalId) && terminalId.length() > 8) {
				psamId = terminalId.substring(terminalId.length() - 8, terminalId.length());

				T.d("QFQ2Manager", "tmlid :  " + terminalId);
				T.d("QFQ2Manager", "pasmid :  " + psamId);
			} else {
				psamId = "";
				callback.onFailure("10016", "设备SN:- " + terminalId + " -解析异常", null);
			}
		} catch (Exception e) {
			psamId = "";
			callback.onFailure("10016", "设备SN:" + terminalId + " 解析异常", null);
		}
		return terminalId;
	}

	/**********************************激活请求**********************************/
	/* 1.1 激活请求 */
	@Override
	public void active() {
		T.d("QFQ2Manager", "active  ");

		// Tells the caller the key-setup phase has begun, before any network call.
		callback.startSettingPos();
		new NetActiveTask(context, terminalId, psamId).execute(new NetRequestCallback() {

			// 激活请求成功,返回激活信息
			@Override
			public void onSuccess(Object data) {
				onActiveSuccess((QFActiveInfo) data);
			}

			// 激活请求成功回调，如果需要更新主秘钥就去更新主秘钥，如果不需要更新则进行申请工作秘钥
			private void onActiveSuccess(QFActiveInfo info) {
				T.d("QFQ2Manager", "active : success ");
				// Only the exact string "1" routes through a master-key download; any other value
				// goes straight to the working keys.
				if (info.getNeed_update().equals("1")) {
					requestTmkey(); // 主秘钥
				} else {
					requestWorkKey(); // 工作秘钥
				}
			}

			// 激活请求失败下回调,返回异常代码和错误信息
			@Override
			public void onFailure(String errorcode, String errmsg) {
				T.e("QFQ2Manager", "active: failure: " + errmsg);
				callback.onFailure(errorcode, errmsg, null);
			}
		});
	}

	/**********************************分散主秘钥**********************************/
	/* 1.2 分散主秘钥 */
	private void requestTmkey() {
		T.d("QFQ2Manager", "getTmkey  ");

		// The returned master key goes to setTmkey, which writes it to the device asynchronously.
		new A8GetTmKeyTask(context, terminalId, psamId).execute(new A8NetRequestListener() {

			// 主秘钥请求成功,返回主秘钥信息
			@Override
			public void onSuccess(Object data) {
				onTmkeySuccess((MainKeyInfo) data);
			}

			// 主秘钥请求成功回调，下发主秘钥
			private void onTmkeySuccess(MainKeyInfo info) {
				T.d("QFQ2Manager", "getTmkey : success ");
				setTmkey(info.getTmk(), info.getKey_version());
			}

			// 主秘钥请求失败回调,返回错误信息
			@Override
			public void onFailure(String errorcode, String errmsg) {
				T.e("QFQ2Manager", "getTmkey: failure: " + errmsg);
				callback.onFailure(errorcode, errmsg, null);
			}
		});
	}

	/**
	 * 主秘钥更新
	 * 
	 * @param tmk 秘钥
	 * @param keyVersion 秘钥版本
	 */
	@Override
	public void setTmkey(final String tmk, final String keyVersion) {
		T.d("QFQ2Manager", "setTmkey");
		this.keyVersion = keyVersion;
		// The write runs on a background executor. An exception leaves result false, so the
		// handler still receives 8001 and reports the failure.
		AsyncTaskExecutors.executeTask(new Runnable() {
			@Override
			public void run() {
				boolean result = false;// 是否成功
				try {
					result = CyrabexManager.getInstance().getPosApi().writeTMk(appid, StringUtil.hexString2bytes(tmk), false);
				} catch (Exception e) {
				}
				Message msg = Message.obtain();
				msg.what = 8001;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		});
	}

	// 主密钥更新后回调
	private void onMasterKeyUpdated(boolean result) {
		// The key version is saved only after a successful write, keyed by terminalId; then
		// working keys are requested.
		if (result) {
			CyrabexManager.dataEngine.setUpdateKeyVersion(terminalId, keyVersion);// 保存主秘钥版本
			requestWorkKey(); // 调用请求获取工作密钥
		} else {// 主密钥下发失败,返回提示
			callback.onFailure(null, "主秘钥更新失败", null);
		}
	}

	/**********************************分散工作秘钥**********************************/
	/* 1.3 分散工作密钥 */
	private void requestWorkKey() {
		T.d("QFQ2Manager", "getWorkKey");
		// Passes BaseData.appid to the server, while the device writes in this class use the local
		// appid constant.
		new A8GetWorkKeyTask(context, terminalId, psamId, BaseData.appid).execute(new A8NetRequestListener() {
			// 请求成功,获取到秘钥信息
			@Override
			public void onSuccess(Object data) {
				onWorkKeySuccess((WorkKeyInfo) data);
			}

			// 回调更新秘钥
			private void onWorkKeySuccess(WorkKeyInfo info) {
				T.d("QFQ2Manager", "getWorkKey : Success ");
				final String macKey = info.getMackey();
				final String pinKey = info.getPinkey();
				final String desKey = info.getDeskey();
				// Passes the whole WorkKeyInfo, which setWorkKey actually reads its key material
				// from.
				setWorkKey(macKey, pinKey, desKey, info); // 秘钥下发
			}

			// 秘钥分散失败时返回
			@Override
			public void onFailure(String errorcode, String errmsg) {
				T.e("QFQ2Manager", "getWorkKey: failure: " + errmsg);
				callback.onFailure(errorcode, errmsg, null);
			}
		});
	}

	/**
	 * 工作秘钥更新
	 * 
	 * @param macKeyCiphertext MAC Key
	 * @param pinKeyCiphertext PIN Key
	 * @param desKeyCiphertext DES Key
	 * @param info 工作秘钥信息
	 */
	@Override
	public void setWorkKey(String macKeyCiphertext, String pinKeyCiphertext, String desKeyCiphertext, WorkKeyInfo info) {
		// Builds the hex string written to the device from fields of info.
		pinKey = info.getPinkey();
		pinKeyCheck = "";

		// A check value is cut to its first eight characters only when it is longer than eight. An
		// empty value, or one of exactly eight characters, leaves the check empty.
		if (!TextUtils.isEmpty(info.getPinkey_chcv()) && info.getPinkey_chcv().length() > 8) {
			pinKeyCheck = info.getPinkey_chcv().substring(0, 8);
		}

		// mackey_z 后补16个0
		macKey = info.getMackey_z() + "0000000000000000";
		macKeyCheck = "";
		if (!TextUtils.isEmpty(info.getMackey_chcv_z()) && info.getMackey_chcv_z().length() > 8) {
			macKeyCheck = info.getMackey_chcv_z().substring(0, 8);
		}

		AsyncTaskExecutors.executeTask(new Runnable() {
			@Override
			public void run() {
				boolean result = false;// 是否成功
				try {
					// The written layout is pinKey, then the PIN check, then the padded macKey,
					// then the MAC check, converted from hex to bytes in one buffer.
					result = CyrabexManager.getInstance().getPosApi().writeWorkKey(appid, StringUtil.hexString2bytes(pinKey + pinKeyCheck + macKey + macKeyCheck), false);
				} catch (Exception e) {
				}
				Message msg = Message.obtain();
				msg.what = 8002;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		});
	}

	// 工作密钥更新后回调
	private void onWorkKeyUpdated(boolean result) {
		// Card reading starts only after both key writes have succeeded; a failed write ends the
		// chain here.
		if (result) {
			startSwipeCard2();
		} else {
			callback.onFailure(null, "工作秘钥更新失败", null);
		}
	}

	/**********************************分散工作秘钥结束**********************************/

	/**********************************刷卡**********************************/
	private void startSwipeCard2() {
		T.d("QFQ2Manager", "getSwipeCardInfo ");
		// The caller is prompted before the reader starts, so the prompt appears before any swipe
		// result can come back.
		callback.waitUserSwipeCard();

		CyrabexManager.getInstance().getPosApi().startSwipeCard(swipListener);

	}

	/**
	 * 计算磁道数据块
	 */
	@Override
	public void getTrackBlock(ArrayList<String> trackDataList) {
		// On success the track block is stored and the PIN step follows at once; a failure ends
		// the chain with only a message.
		pinpadUtils.getQ2TrackBlock(trackDataList, new CalcuteBlockListener() {
			@Override
			public void onSuccess(String blockData) {
				T.i("QFQ2Manager", "getTrackBlock : Success");
				trackBlock = blockData;
				getPinBlock();
			}

			@Override
			public void onFailure(String errMsg) {
				T.e("QFQ2Manager", "getTrackBlock : Failure " + errMsg);
				callback.onFailure(null, errMsg, null);
			}
		});
	}

	/**
	 * 刷卡回调 参数：卡类型 卡信息
	 */
	public OnSwipeCardListener swipListener = new OnSwipeCardListener() {

		@Override
		public void onResult(int cardType, CardInfo cardInfo) {
			// cardType 0 sets Constant.CARD_TYPE to 2 and stops the reader; any other type sets 1
			// and leaves it running.
			if (cardType == 0) {
				Constant.CARD_TYPE = 2;
				CyrabexManager.getInstance().getPosApi().stopIfIsSwiping();
			} else {
				Constant.CARD_TYPE = 1;
			}

			cardNumber = cardInfo.getCardNum(); // 银行卡卡号
			track2Date = cardInfo.getCardDate2(); // 2磁道
			track3Date = cardInfo.getCardDate3(); // 磁道3数据，有时没有3磁道
			cardSerialNo = cardInfo.getCardSerialNum(); // 卡序列号
			// An absent card serial number is replaced with "001" so the request always carries a
			// value.
			if (TextUtils.isEmpty(cardSerialNo)) {
				cardSerialNo = "001";
			}
			iccData = StringUtil.toHexString(cardInfo.getF55_IC()); // 芯片数据域 55

			// Only non-empty track 2 and track 3 strings are added, so the list may hold zero, one
			// or two entries, in that order.
			trackDataList = new ArrayList<String>();
			if (!TextUtils.isEmpty(track2Date)) {
				trackDataList.add(track2Date);
			}

			if (!TextUtils.isEmpty(track3Date)) {
				trackDataList.add(track3Date);
			}

			getTrackBlock(trackDataList);

		}

		/**
		 * 刷卡失败
		 */
		@Override
		public void onError(int cardType, String errMsg) {
			// Only the reader is stopped; nothing is forwarded to callback here.
			CyrabexManager.getInstance().getPosApi().stopIfIsSwiping();
		}

		/**
		 * 取消刷卡
		 */
		@Override
		public void onCancel(int cardType) {

		}

		@Override
		public void onCheckOnlineResult(int code) {
			CyrabexManager.getInstance().getPosApi().stopIfIsSwiping();
			// Forwards the reader's online-check code into the running sale task.
			tradeTask.setResult(code);
		}

	};

	/**
	 * 弹出密码键盘获取PIN Block
	 */
	@Override
	public void getPinBlock() {
		try {
			// Plays the prompt sound and reports a successful card read before the PIN dialog
			// opens.
			MediaUtil.getInstance(context).startPlay("pwd_notice.mp3"); // 播放密码键盘提示音
			callback.getCardInfoSucc(true); // 刷卡成功

			// An empty amount becomes "0". A value such as "12.50" makes parseInt throw, which the
			// catch reports as code 5006 with the exception message.
			if (TextUtils.isEmpty(txAmount))
				txAmount = "0";
			int amount = Integer.parseInt(txAmount);

			CyrabexManager.getInstance().getPosApi().showPinDialog(appid, context, cardNumber, amount, false, new OnPinDialogListener() {
				@Override
				public void onResult(int result, byte[] encPinBlock) {
					// Sent on every PIN result, before the block is checked, so the waiting dialog
					// appears even when the PIN turns out empty.
					handler.sendEmptyMessage(8003);
					T.d("QFQ2Manager", "getPinBlock : success ");
					String tmpStr = StringUtil.toHexString(encPinBlock);
					if (TextUtils.isEmpty(tmpStr)) {
						callback.onFailure(null, "密码为空", null);
					} else {
						// The PIN block is kept as upper-case hex and passed on with the stored
						// track block for the MAC.
						tmpStr = tmpStr.toUpperCase();
						pinBlock = tmpStr; // PIN Block 用来计算MAC
						getMacBlock(trackBlock, pinBlock); // 计算MAC
					}
				}

				@Override
				public void onCancel(int result) {
					callback.onFailure("5006", "用户取消", null);
				}
			});
		} catch (Exception e) {
			callback.onFailure("5006", "错误" + e.getMessage(), null);
		}

	}

	/**********************************刷卡结束**********************************/

	/**********************************计算MAC**********************************/
	@Override
	public void getMacBlock(String trackBlock, String PinBlock) {
		// Time and client serial are taken here, once per card read, and are later copied into
		// tradeInfo and into reversal results.
		txTime = QFUtils.getTime();
		clientSn = QFUtils.getClientNum(QFUtils.getClientSN());

		T.d("QFQ2Manager", "getMacBlock ： clisn --->" + clientSn);
		
		pinpadUtils.calcQ2Mac(CyrabexManager.getInstance().getPosApi(), trackBlock, PinBlock, new CalcuteBlockListener() {
			@Override
			public void onSuccess(String blockData) {
				T.d("QFQ2Manager", "getMacBlock ：success");
				macBlock = blockData;
				// The MAC result goes back through the handler, which closes the waiting dialog
				// and then branches on tradeType.
				handler.sendEmptyMessage(8004);
			}

			@Override
			public void onFailure(String errMsg) {
				T.e("QFQ2Manager", "getMacBlock ：onFailure ----->" + errMsg);
				callback.onFailure(null, "计算mac错误：" + errMsg, null);
			}
		});
	}

	/**
	 * mac计算完成，根据tradeType进行分类处理
	 */
	private void onMacCalculated() {
		// A sale and a refund both wait for a signature first; a balance query goes straight to
		// the request. Any other tradeType value does nothing.
		switch (tradeType) {
		case 0:
			signature();
			break;
		case 1:
			callback.onDoing("查询中，请稍后...");  
			startGetBalance();
			break;
		case 2:
			signature();
			break;
		}
	}

	/**********************************计算MAC秘钥结束**********************************/

	/**********************************签名**********************************/
	/**
	 * 等待用户签名
	 */
	@Override
	public void signature() {
		callback.waitingUserSignature(new OffineSignatureCallBack() {
			@Override
			public void setSignature(String signature) {
				T.e("QFQ2Manager", "signature ：setSignature ----->" + signature);
				// The signature is stored on the manager before branching, so startTrade and
				// startRefund can copy it into tradeInfo.
				QFQ2Manager.this.signature = signature;
				switch (tradeType) {
				case 0: // 交易
					callback.onDoing("交易中，请稍后...");
					startTrade();
					break;
				// A balance query never reaches this callback through onMacCalculated, so nothing
				// is done here.
				case 1: // 查询
					break;
				case 2: // 撤销
					callback.onDoing("撤销中，请稍后...");
					startRefund();
					break;
				}
			}
		});
	}

	/**********************************签名结束**********************************/

	/**********************************查询**********************************/

	/**
	 * 开始查询动作
	 */
	private void startGetBalance() {

		T.d("QFQ2Manager", "startGetBalance");
		// The amount is forced to "0" for a balance query, replacing any earlier value in the
		// shared tradeInfo.
		CyrabexManager.tradeInfo.setTxamt("0");
		CyrabexManager.tradeInfo.setTrackData(trackBlock);

		// The psam id's bytes are converted by QFUtils.bcd2String; the same conversion is used for
		// the sale and the refund.
		String psamBcd = QFUtils.bcd2String(psamId.getBytes());
		CyrabexManager.tradeInfo.setPsamID(psamBcd);
		CyrabexManager.tradeInfo.setTerminalID(terminalId);

		CyrabexManager.tradeInfo.setMacString(macBlock);
		CyrabexManager.tradeInfo.setClisn(clientSn);
		CyrabexManager.tradeInfo.setTxdtm(txTime);
		CyrabexManager.tradeInfo.setPinBlock(pinBlock);
		CyrabexManager.tradeInfo.setCardseqnum(cardSerialNo);
		CyrabexManager.tradeInfo.setIccdata(iccData);
		CyrabexManager.tradeInfo.setIcccondcode("0");
		CyrabexManager.tradeInfo.setSignature(signature);
		// iccData is also stored in the static CyrabexManager.iccdata field next to tradeInfo.
		CyrabexManager.iccdata = iccData;
		
		new NetGetBalanceTask(context, new NetRequestCallback() {

			// 余额查询成功时,返回查询余额信息
			@Override
			public void onSuccess(Object data) {
				onBalanceSuccess((QFBalanceInfo) data);
			}

			// 查询余额回调
			private void onBalanceSuccess(QFBalanceInfo info) {
				// Server fields are copied one by one into a ResultInfo before being handed to the
				// caller.
				T.d("QFQ2Manager", "startGetBalance onSuccess");
				ResultInfo resultInfo = new ResultInfo();
				resultInfo.setBusicd(info.getBusicd()); //业务类型
				resultInfo.setRespcd(info.getRespcd()); //应答/冲正标识
				resultInfo.setRespMsg(info.getResperr()); //响应错误
				resultInfo.setMerchant(info.getMchntnm()); //商户名称
				resultInfo.setTxamt(info.getTxamt()); //交易金额
				resultInfo.setSyssn(info.getSyssn()); //系统参考号
				resultInfo.setTxdtm(info.getTxdtm()); //交易时间
				resultInfo.setClisn(info.getClisn()); //客户端流水
				resultInfo.setUserid(info.getUserid()); //用户号
				resultInfo.setTerminalid(info.getTerminalid()); //终端ID编号
				callback.onResponse(resultInfo);
			}

			//查询余额失败
			@Override
			public void onFailure(String errorcode, String errmsg) {
				T.e("QFQ2Manager", "startGetBalance onFailure------->" + errmsg + "(" + errorcode + ")");
				callback.onFailure(errorcode, errmsg, null);
			}
		}).execute();
	}

	/**********************************查询结束**********************************/

	/**********************************交易**********************************/
	private void startTrade() {
		
		T.d("QFQ2Manager", "startTradeTask : startTradeTask");
			// All request fields are written into the shared tradeInfo before the task is created,
			// so a concurrent operation would overwrite them.
			CyrabexManager.tradeInfo.setTxamt(txAmount);
			CyrabexManager.tradeInfo.setTrackData(trackBlock);

			// Publishes the device API through CyrabexManager.mPos for use outside this class.
			CyrabexManager.mPos = CyrabexManager.getInstance().getPosApi();

			// 将psamId转成bcd码
			String psamBcd = QFUtils.bcd2String(psamId.getBytes());
			CyrabexManager.tradeInfo.setPsamID(psamBcd);
			CyrabexManager.tradeInfo.setTerminalID(terminalId);

			CyrabexManager.tradeInfo.setMacString(macBlock);
			CyrabexManager.tradeInfo.setClisn(clientSn);
			CyrabexManager.tradeInfo.setTxdtm(txTime);
			CyrabexManager.tradeInfo.setPinBlock(pinBlock);
			CyrabexManager.tradeInfo.setCardseqnum(cardSerialNo);
			CyrabexManager.tradeInfo.setIccdata(iccData);
			CyrabexManager.tradeInfo.setIcccondcode("0");
			CyrabexManager.tradeInfo.setSignature(signature);
			CyrabexManager.iccdata = iccData;
			
			// Kept in a field so that swipListener.onCheckOnlineResult can pass its code into this
			// task.
			tradeTask = new NetTradeTask(context, new NetTradeCallback() {
			
				@Override
				public void onResponse(QFQposTradeResultInfo info) {
					
					T.d("QFQ2Manager", "startTradeTask : onResponse");
					ResultInfo resultInfo = new ResultInfo();
					resultInfo.setBusicd(info.getBusicd());
					resultInfo.setRespcd(info.getRespcd());
					resultInfo.setRespMsg(info.getResperr());
					resultInfo.setMerchant(info.getMchntnm());
					resultInfo.setTxamt(info.getTxamt());
					resultInfo.setSyssn(info.getSyssn());
					resultInfo.setTxdtm(info.getTxdtm());
					resultInfo.setClisn(info.getClisn());
					resultInfo.setUserid(info.getUserid());
					resultInfo.setTerminalid(info.getTerminalid());
					callback.onResponse(resultInfo);
				}
			
				@Override
				public void reversalSuccess(QFBlueReversalInfo info) {
					// A reversal that succeeded is still reported as failure code 20000. The local
					// client serial, time and amount are attached so the caller can match it to
					// the attempt.
					T.e("QFQ2Manager", "startTradeTask : reversalSuccess");
					String errmsg = info.getResperr();
					ResultInfo resultInfo = new ResultInfo();
					resultInfo.setClisn(clientSn);
					resultInfo.setTxdtm(txTime);
					resultInfo.setTxamt(txAmount);
					callback.onFailure("20000", errmsg, resultInfo);
				}
			
				@Override
				public void reversalFailure(String errorcode, String errmsg) {
					T.e("QFQ2Manager", "startTradeTask : reversalFailure------->" + errmsg + "(" + errorcode + ")");
					ResultInfo resultInfo = new ResultInfo();
					resultInfo.setClisn(clientSn);
					resultInfo.setTxdtm(txTime);
					resultInfo.setTxamt(txAmount);
					callback.onFailure(errorcode, errmsg, resultInfo);
				}
			});
			// Gives the task the same swipe listener used for the card read.
			tradeTask.setSwipListener(swipListener);
			tradeTask.execute();
		}

	/* 3.2 撤销  */
	private void startRefund() {
		
		T.d("QFQ2Manager", "startRefundTask");

		// txamt is not set here, so the amount refundTrade read from tradeInfo is sent unchanged.
		CyrabexManager.tradeInfo.setTrackData(trackBlock);

		// 将psamId转成bcd码
		String psamBcd = QFUtils.bcd2String(psamId.getBytes());
		CyrabexManager.tradeInfo.setPsamID(psamBcd);
		CyrabexManager.tradeInfo.setTerminalID(terminalId);

		CyrabexManager.tradeInfo.setMacString(macBlock);
		CyrabexManager.tradeInfo.setClisn(clientSn);
		CyrabexManager.tradeInfo.setTxdtm(txTime);
		CyrabexManager.tradeInfo.setPinBlock(pinBlock);
		CyrabexManager.tradeInfo.setCardseqnum(cardSerialNo);
		CyrabexManager.tradeInfo.setIccdata(iccData);
		CyrabexManager.tradeInfo.setIcccondcode("0");
		CyrabexManager.tradeInfo.setSignature(signature);
		CyrabexManager.iccdata = iccData;
	     new NetRefundTask(context, new NetTradeCallback() {
			
				@Override
				public void onResponse(QFQposTradeResultInfo info) {
					T.d("QFQ2Manager", "startRefundTask :onResponse");
					ResultInfo resultInfo = new ResultInfo();
					resultInfo.setBusicd(info.getBusicd());
					resultInfo.setRespcd(info.getRespcd());
					resultInfo.setRespMsg(info.getResperr());
					resultInfo.setMerchant(info.getMchntnm());
					resultInfo.setTxamt(info.getTxamt());
					resultInfo.setSyssn(info.getSyssn());
					resultInfo.setTxdtm(info.getTxdtm());
					resultInfo.setClisn(info.getClisn());
					resultInfo.setUserid(info.getUserid());
					resultInfo.setTerminalid(info.getTerminalid());
					callback.onResponse(resultInfo);
				}
			
				@Override
				public void reversalSuccess(QFBlueReversalInfo info) {
					T.d("QFQ2Manager", "startRefundTask : reversalSuccess");
					String errmsg = info.getResperr();
					ResultInfo resultInfo = new ResultInfo();
					// Unlike the sale path, refund reversal results carry only the client serial
					// and time, with no amount.
					resultInfo.setClisn(clientSn);
					resultInfo.setTxdtm(txTime);
					callback.onFailure("20000", errmsg, resultInfo);
				}
			
				@Override
				public void reversalFailure(String errorcode, String errmsg) {
					T.e("QFQ2Manager", "startRefundTask : reversalFailure------->" + errmsg + "(" + errorcode + ")");
					ResultInfo resultInfo = new ResultInfo();
					resultInfo.setClisn(clientSn);
					resultInfo.setTxdtm(txTime);
					callback.onFailure(errorcode, errmsg, resultInfo);
				}
		}).execute();
	
	}

	/**********************************撤销结束**********************************/

}
