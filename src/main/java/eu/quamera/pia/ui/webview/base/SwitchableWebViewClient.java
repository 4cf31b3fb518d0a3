/*
 * Web view client with two behaviours chosen by mode. Mode 0 serves popup web views and treats
 * this$0 as the presenter. Each page start shows the overlay and disables back, and each finish
 * injects the HTML dump script, hides the overlay and refreshes the buttons; every URL loads in
 * place. Any other mode treats this$0 as a Kotlin Function0 and invokes it after each page
 * finishes.
 */
package eu.quamera.pia.ui.webview.base;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import eu.quamera.pia.utils.FileLogger;

import kotlin.jvm.functions.Function0;

public final class SwitchableWebViewClient extends WebViewClient {
    final int mode;
    /**
     * Its type depends on mode, so the constructor argument must match: the presenter for 0 and a
     * Function0 otherwise, or the cast throws ClassCastException.
     */
    final Object this$0;

    public SwitchableWebViewClient(int mode, Object webViewBasePresenterImpl) {
        this.mode = mode;
        this.this$0 = webViewBasePresenterImpl;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (this.mode) {
            case 0:
                // The same script as the main client, run on the popup itself through the
                // callback's view.
                view.loadUrl("javascript:window.HTMLInterceptor.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                if (!url.contains("html")) {
                    FileLogger.log(SecureWebViewBasePresenterImpl.TAG, "onPageFinished", "URL", url);
                }
                SecureWebViewBasePresenterImpl webViewBasePresenterImpl = (SecureWebViewBasePresenterImpl) this.this$0;
                // The same overlay and button handling as the main client, but without the
                // authentication or terminal URL checks.
                if (webViewBasePresenterImpl.view != null && ((SecureWebViewBaseActivity) webViewBasePresenterImpl.view).isOverlayVisible()) {
                    ((SecureWebViewBaseActivity) webViewBasePresenterImpl.view).setOverlayVisible(false);
                }
                webViewBasePresenterImpl.updateNavigationState();
                return;
            default:
                super.onPageFinished(view, url);
                ((Function0) this.this$0).invoke();
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (this.mode) {
            case 0:
                SecureWebViewBasePresenterImpl webViewBasePresenterImpl = (SecureWebViewBasePresenterImpl) this.this$0;
                if (webViewBasePresenterImpl.view != null) {
                    if (!((SecureWebViewBaseActivity) webViewBasePresenterImpl.view).isOverlayVisible()) {
                        ((SecureWebViewBaseActivity) webViewBasePresenterImpl.view).setOverlayVisible(true);
                    }
                    webViewBasePresenterImpl.setBackEnabled(false);
                    webViewBasePresenterImpl.setBackEnabled(false);
                }
                super.onPageStarted(view, url, favicon);
                return;
            default:
                super.onPageStarted(view, url, favicon);
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.mode) {
            case 0:
                FileLogger.log(SecureWebViewBasePresenterImpl.TAG, "shouldOverrideUrlLoading", "URL", url);
                // Popups never hand a URL to the redirect, outcome or app switch logic, and false
                // makes the web view load it.
                return false;
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
