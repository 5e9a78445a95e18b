// Stand-in for the QQ SDK's UiError: the error given to IUiListener.onError (the stand-in reports none).
package com.tencent.tauth;

public class UiError {
}
