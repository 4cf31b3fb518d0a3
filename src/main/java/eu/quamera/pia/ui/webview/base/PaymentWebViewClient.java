/*
 * Drives the main payment web view by deciding which URLs end the payment, which start a bank app
 * switch and which load normally. It also keeps the loading overlay and the navigation buttons in
 * step with page loads. Each callback reads and writes the shared presenter, whose view field is
 * the hosting activity and whose authenticationPending flag carries state from one finished page
 * to the next. onPageStarted shows the overlay and disables back, and onPageFinished hides the
 * overlay and recomputes button state.
 */
package eu.quamera.pia.ui.webview.base;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import eu.quamera.pia.PiaSDK.Environment;
import eu.quamera.pia.data.exception.PiaError;
import eu.quamera.pia.data.exception.PiaErrorCode;
import eu.quamera.pia.utils.FileLogger;
import eu.quamera.pia.utils.LogUtils;

/**
 * Attached to the main web view when the activity is created; popups opened by pages get a
 * different client.
 */
public final class PaymentWebViewClient extends WebViewClient {
    public final SecureWebViewBasePresenterImpl presenter;
    /**
     * The HTML dump script runs on this stored web view, not on the callback's own argument,
     * though the activity passes the same instance.
     */
    public final WebView webView;

    public PaymentWebViewClient(SecureWebViewBasePresenterImpl secureWebViewBasePresenterImpl, WebView webView) {
        this.presenter = secureWebViewBasePresenterImpl;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // Pass the loaded page's markup to the HTMLInterceptor bridge for logging
        this.webView.loadUrl("javascript:window.HTMLInterceptor.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
        // URLs containing "html" are kept out of the log, here and in onPageStarted.
        if (!str.contains("html")) {
            FileLogger.log(SecureWebViewBasePresenterImpl.TAG, "onPageFinished", "URL", str);
        }
        SecureWebViewBasePresenterImpl secureWebViewBasePresenterImpl = this.presenter;
        SecureWebViewBaseView secureWebViewBaseView = secureWebViewBasePresenterImpl.view;
        if (secureWebViewBaseView != null) {
            // A pending flag set by an earlier page is resolved here. The first page to finish
            // after a page whose URL held authenticated=false reports the payment as cancelled and
            // clears the flag. Example: a page with authenticated=false finishes and the flag
            // becomes true, then the following page finish calls onPaymentCancelled.
            if (secureWebViewBasePresenterImpl.authenticationPending) {
                secureWebViewBaseView.onPaymentCancelled();
                secureWebViewBasePresenterImpl.authenticationPending = false;
            }
            // This check runs after the pending test, so the URL that sets the flag never triggers
            // a cancellation in the same call.
            if (str.contains("authenticated=false")) {
                secureWebViewBasePresenterImpl.authenticationPending = true;
            }
        }
        SecureWebViewBaseView secureWebViewBaseView2 = secureWebViewBasePresenterImpl.view;
        // Hides the overlay shown by onPageStarted, which also lets touches reach the web view
        // again.
        if (secureWebViewBaseView2 != null && ((SecureWebViewBaseActivity) secureWebViewBaseView2).isOverlayVisible()) {
            ((SecureWebViewBaseActivity) secureWebViewBaseView2).setOverlayVisible(false);
        }
        // Back and forward follow the topmost popup only, so with no popup open both buttons end
        // up disabled.
        secureWebViewBasePresenterImpl.updateNavigationState();
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        String str2;
        StringBuilder sb = new StringBuilder("parent webView ");
        sb.append(str.contains("html") ? "" : str);
        FileLogger.log(SecureWebViewBasePresenterImpl.TAG, "onPageStarted", sb.toString());
        SecureWebViewBasePresenterImpl secureWebViewBasePresenterImpl = this.presenter;
        secureWebViewBasePresenterImpl.getClass();
        // str2 is the terminal base URL with terminal/default.aspx appended, and the URL being
        // loaded is compared against it after lowercasing.
        if (Environment.isTestEnvironment) {
            str2 = String.format("%1$s%2$s", Environment.terminalUrl(), "terminal/default.aspx");
        } else {
            str2 = String.format("%1$s%2$s", Environment.terminalUrl(), "terminal/default.aspx");
        }
        boolean equals = str.toLowerCase().equals(str2);
        SecureWebViewBaseView secureWebViewBaseView = secureWebViewBasePresenterImpl.view;
        // On a match, loading stops before the page renders, and the view receives both the
        // original URL and the expected terminal URL.
        if (equals) {
            webView.stopLoading();
            secureWebViewBaseView.onTerminalUrlReached(str, str2);
        }
        // Every page start shows the overlay, which blocks touches, and disables back until
        // onPageFinished recomputes it.
        if (secureWebViewBaseView != null) {
            if (!((SecureWebViewBaseActivity) secureWebViewBaseView).isOverlayVisible()) {
                ((SecureWebViewBaseActivity) secureWebViewBaseView).setOverlayVisible(true);
            }
            secureWebViewBasePresenterImpl.setBackEnabled(false);
            secureWebViewBasePresenterImpl.setBackEnabled(false);
        }
        super.onPageStarted(webView, str, bitmap);
    }

    /**
     * Returns true when the URL is consumed here and must not be loaded, and false to let the web
     * view load it. The redirect URL is checked first, then a bank app switch by package name,
     * then one by bankid scheme; anything else loads normally.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        String tag = SecureWebViewBasePresenterImpl.TAG;
        FileLogger.log(tag, "shouldOverrideUrlLoading", "URL", str);
        SecureWebViewBasePresenterImpl secureWebViewBasePresenterImpl = this.presenter;
        SecureWebViewBaseView secureWebViewBaseView = secureWebViewBasePresenterImpl.view;
        boolean handled = false;
        if (secureWebViewBaseView == null) {
            FileLogger.log(tag, "handleShouldOverrideUrlLoading", "view is null -- url will be loaded in webView");
        } else {
            String redirectOkUrl = ((SecureWebViewBaseActivity) secureWebViewBaseView).redirectOkUrl;
            // With no redirect URL configured, every URL is reported to the view and still loaded,
            // because handled stays false.
            if (redirectOkUrl == null) {
                secureWebViewBaseView.onPageUrl(str);
            } else {
                boolean contains = matchesRedirectUrl(str, redirectOkUrl);
                SecureWebViewBaseView currentView = secureWebViewBasePresenterImpl.view;
                if (contains) {
                    LogUtils.logI("WebImplRedirectURL" + ((SecureWebViewBaseActivity) currentView).redirectOkUrl);
                    FileLogger.log(tag, "handleShouldOverrideUrlLoading", "found result -- send it through the view");
                    // The checks run in order and use substring matching, so
                    // responseCode=Cancelled also counts as a cancel. Any other responseCode value
                    // is reported as unknown. A matching URL with no responseCode at all goes to
                    // onIncompleteResult so the transaction can be queried. Example: the redirect
                    // URL followed by ?responseCode=OK calls onPaymentSuccess.
                    if (str.contains("responseCode=OK")) {
                        currentView.onPaymentSuccess();
                    } else if (str.contains("responseCode=Cancel")) {
                        currentView.onPaymentCancelled();
                    } else if (str.contains("responseCode")) {
                        String message = "The URL is ".concat(str);
                        new PiaError(PiaErrorCode.UNKNOWN_TERMINAL_ERROR, message);
                        currentView.onUnknownResponse(str);
                    } else {
                        String message = "The URL '" + str
                                + "' does not contain adequate details. Request to make query call to get more information of the transaction";
                        new PiaError(PiaErrorCode.UNIDENTIFIED_WEBVIEW_REDIRECT_URL, message);
                        currentView.onIncompleteResult(str);
                    }
                } else if (str.toLowerCase().contains("com.bankid.bus")) {
                    FileLogger.log(tag, "shouldOverrideUrlLoading", "Detected App Switching");
                    ((SecureWebViewBaseActivity) currentView).startAppSwitch(null);
                } else {
                    if (!str.toLowerCase().startsWith("bankid://")) {
                        FileLogger.log(tag, "shouldOverrideUrlLoading",
                                "no BankId or result not found -- url will be loaded in WebView");
                        return handled;
                    }
                    FileLogger.log(tag, "shouldOverrideUrlLoading", "Detected Scheme Id App Switching");
                    ((SecureWebViewBaseActivity) currentView).startAppSwitch(str);
                }
                // Only the three consumed branches reach this line, so the web view does not load
                // those URLs.
                handled = true;
            }
        }
        return handled;
    }

    /**
     * True when url starts with redirectOkUrl and both share the same scheme and authority,
     * because the prefix test alone could accept a longer host. Example: the redirect authority is
     * shop and the loaded URL's authority is shop.other, so startsWith passes but the authorities
     * differ and the result is false.
     */
    private static boolean matchesRedirectUrl(String url, String redirectOkUrl) {
        if (!url.startsWith(redirectOkUrl)) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri expected = Uri.parse(redirectOkUrl);
        return TextUtils.equals(target.getScheme(), expected.getScheme())
                && TextUtils.equals(target.getAuthority(), expected.getAuthority());
    }
}
