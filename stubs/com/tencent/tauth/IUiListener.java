/* Stand-in for QQ connect (com.tencent.tauth, a sign-in/share service not served by Maven Central): result listener. */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
