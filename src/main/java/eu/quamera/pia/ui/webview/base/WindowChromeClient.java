/*
 * Chrome client that answers a page's request for a new window by opening a popup through the
 * presenter. For popups it also closes the topmost one when a page closes its window. Mode 0 is
 * used for the main web view and mode 1 for popups.
 */
package eu.quamera.pia.ui.webview.base;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import eu.quamera.pia.utils.FileLogger;

public final class WindowChromeClient extends WebChromeClient {
    public final SecureWebViewBasePresenterImpl presenter;
    public final int mode;

    public WindowChromeClient(SecureWebViewBasePresenterImpl secureWebViewBasePresenterImpl, int i) {
        this.mode = i;
        this.presenter = secureWebViewBasePresenterImpl;
    }

    /**
     * Mode 1 closes whichever popup is topmost rather than the webView argument, and mode 0 leaves
     * the main web view alone.
     */
    @Override
    public final void onCloseWindow(WebView webView) {
        switch (this.mode) {
            case 1:
                super.onCloseWindow(webView);
                this.presenter.closeCurrentWebView();
                return;
            default:
                super.onCloseWindow(webView);
                return;
        }
    }

    /**
     * Both modes open the popup the same way, and only mode 0 logs. The new web view is handed
     * back through WebViewTransport and sendToTarget, and true tells the framework the window was
     * created. false is returned when openNewWindow found no container.
     */
    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        int mode = this.mode;
        boolean handled = true;
        SecureWebViewBasePresenterImpl presenter = this.presenter;
        switch (mode) {
            case 0: {
                FileLogger.log(SecureWebViewBasePresenterImpl.TAG, "onCreateWindow", "parent webView");
                WebView newWebView = SecureWebViewBasePresenterImpl.openNewWindow(presenter);
                if (newWebView == null) {
                    handled = false;
                } else {
                    ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
                    resultMsg.sendToTarget();
                }
                return handled;
            }
            default: {
                WebView newWebView = SecureWebViewBasePresenterImpl.openNewWindow(presenter);
                if (newWebView == null) {
                    handled = false;
                } else {
                    ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
                    resultMsg.sendToTarget();
                }
                return handled;
            }
        }
    }
}
