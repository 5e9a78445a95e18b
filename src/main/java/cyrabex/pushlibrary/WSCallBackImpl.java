/*
 * Forwards each WebSocket callback to the PushControlerIml singleton; message, close and error are
 * dropped when their info is null, while open ignores its info and always forwards.
 */
package cyrabex.pushlibrary;

import cyrabex.pushlibrary.bean.WSInfo;

class WSCallBackImpl implements WSCallBack
{
    @Override
    public void onWbOpen(WSInfo info)
    {

        PushControlerIml.getInstance().onWebSocketOpen();
    }

    @Override
    public void onWbMessage(WSInfo info)
    {
        if (info != null)
        {
            PushControlerIml.getInstance().onWebSocketMessage(info);
        }
    }

    @Override
    public void onWbClose(WSInfo info)
    {
        if (info != null)
        {
            PushControlerIml.getInstance().onWebSocketclose(info);
        }

    }

    @Override
    public void onWbError(WSInfo info)
    {
        if (info != null)
        {
            PushControlerIml.getInstance().onWebSocketError(info);
        }
    }


}
