/*
 * Keeps a single process-wide list of application parameters and finds the entry for a card's
 * application identifier in two passes: exact-match entries first, then prefix-match entries. A
 * needUpdate flag is written after the list through the syncOtherData and loadOtherData hooks, and
 * every change to it immediately syncs the whole store.
 */
package com.landicorp.pbocengine.parameter;

import com.landicorp.android.eptapi.utils.BytesUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

/***
 * 应用参数管理器
 */
public class AidParameterManager extends ParameterManager<AidParameter> {
	private static final String TAG = "AidParameterManager";

	private static AidParameterManager instance = new AidParameterManager();

	private boolean needUpdate = true;

	private AidParameterManager() {
	}

	public static AidParameterManager getInstance() {
		return instance;
	}

	@Override
	public boolean init(String filePath) {
		return super.init(filePath);
	}

	public boolean isNeedUpdate() {
		return needUpdate;
	}

	public void setNeedUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
		sync();
	}

	/***
	 * 查找应用参数，先完全匹配，再部分匹配
	 * 
	 * @param id
	 *            应用标识
	 * @return 匹配的应用参数，未找到返回null
	 */
	@Override
	public AidParameter find(final byte[] id) {
		// Stops at the first entry whose partSelect is 0 and whose AID equals id byte for byte;
		// returning false is what ends foreach early.
		class WholeFinder implements EachHandler<AidParameter> {

			private AidParameter result;

			@Override
			public boolean handle(AidParameter aidParam) {
				if (aidParam.getPartSelect() == 0  && Arrays.equals(aidParam.getAID(), id)) {
					result = aidParam;
					return false;
				}
				return true;
			}

			public AidParameter getResult() {
				return result;
			}
		}

		WholeFinder wholeFinder = new WholeFinder();
		foreach(wholeFinder);
		if (wholeFinder.getResult() != null) {
			return wholeFinder.getResult();
		}

		class PartFinder implements EachHandler<AidParameter> {

			private AidParameter result;

			@Override
			public boolean handle(AidParameter aidParam) {
				
				// Compares the stored AID with the leading bytes of id that subBytes cuts to the
				// stored AID's length, so a stored 5-byte AID with partSelect 1 matches a 7-byte
				// id starting with those 5 bytes; the first such entry wins.
				if(aidParam.getPartSelect() == 1 
						&&Arrays.equals(aidParam.getAID(), BytesUtil.subBytes(id,0,aidParam.getAID().length))){
					result = aidParam;
				} else {
					return true;
				}
	
				return false;
			}

			public AidParameter getResult() {
				return result;
			}
		}

		PartFinder partFinder = new PartFinder();
		foreach(partFinder);
		return partFinder.getResult();
	}

	@Override
	protected byte[] getParameterId(AidParameter parameter) {
		return parameter.getAID();
	}

	@Override
	protected String getLogTag() {
		return TAG;
	}

	@Override
	protected void syncOtherData(ObjectOutputStream objectOutputStream)
			throws IOException {
		objectOutputStream.writeObject(isNeedUpdate());
	}

	@Override
	protected void loadOtherData(ObjectInputStream objectInputStream)
			throws IOException, ClassNotFoundException {
		// Restoring the flag goes through setNeedUpdate, which also calls sync.
		setNeedUpdate((Boolean) objectInputStream.readObject());
	}

}
