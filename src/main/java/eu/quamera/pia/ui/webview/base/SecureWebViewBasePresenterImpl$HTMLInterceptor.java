/*
 * JavaScript bridge whose showHTML is called by page script after each page finishes, in the main
 * web view and in popups; it writes a fixed banner to the file log.
 */
package eu.quamera.pia.ui.webview.base;

import android.webkit.JavascriptInterface;

import eu.quamera.pia.utils.FileLogger;

class SecureWebViewBasePresenterImpl$HTMLInterceptor {
    final SecureWebViewBasePresenterImpl this$0;

    public SecureWebViewBasePresenterImpl$HTMLInterceptor(SecureWebViewBasePresenterImpl webViewBasePresenterImpl) {
        this.this$0 = webViewBasePresenterImpl;
    }

    /**
     * The web view calls this on a background thread, not the UI thread, so it must not touch
     * views.
     */
    @JavascriptInterface
    public void showHTML(String html) {
        String tag = SecureWebViewBasePresenterImpl.TAG;
        FileLogger.log(tag, "showHTML", "-------------------------------------------------------------------------------------------");
        FileLogger.log(tag, "showHTML", "HTML loaded");
        FileLogger.log(tag, "showHTML", "-------------------------------------------------------------------------------------------");
    }
}
