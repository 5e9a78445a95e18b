/*
 * Receives open, message, close and error events from CdWebClientImpl, each packed into a WSInfo.
 */
package cyrabex.pushlibrary;

import cyrabex.pushlibrary.bean.WSInfo;

/**
 * websocket 事件回调
 */
interface WSCallBack
{
    void onWbOpen(WSInfo info);

    void onWbMessage(WSInfo info);

    void onWbClose(WSInfo info);

    void onWbError(WSInfo info);
}
