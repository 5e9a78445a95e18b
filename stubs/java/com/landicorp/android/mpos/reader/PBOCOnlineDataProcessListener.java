// Stand-in for Landi's mpos PBOCOnlineDataProcessListener: the callback of LandiMPos.onlineDataProcess, which never answers here.
package com.landicorp.android.mpos.reader;

public interface PBOCOnlineDataProcessListener {
}
