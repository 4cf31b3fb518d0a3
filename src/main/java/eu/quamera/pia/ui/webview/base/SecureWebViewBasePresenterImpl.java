/*
 * Shared state for the secure web view screen: the hosting view, the main web view, a stack of
 * popup web views, and a flag that carries an authentication result between page loads.
 * openNewWindow pushes popups that pages open, and closeCurrentWebView pops them. The activity's
 * buttons and back key treat the last popup as the current window. After each change the back,
 * forward and close icons are refreshed by casting the view to SecureWebViewBaseActivity, so the
 * view must be that activity. Timer calls follow the activity lifecycle.
 */
package eu.quamera.pia.ui.webview.base;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import eu.quamera.pia.R;
import eu.quamera.pia.utils.FileLogger;
import eu.quamera.pia.utils.StringUtils;

import eu.quamera.pia.ui.base.BaseView;
import eu.quamera.pia.ui.base.Presenter;

import java.util.ArrayList;

public final class SecureWebViewBasePresenterImpl implements Presenter {
    /**
     * Each use casts this to SecureWebViewBaseActivity to read its fields.
     */
    public final SecureWebViewBaseView view;
    public WebView mainWebView;
    /**
     * Set when a finished main page's URL contains authenticated=false; the next finished page
     * cancels the payment and clears it.
     */
    public boolean authenticationPending;
    /**
     * Popup web views in opening order, with the last element being the topmost window.
     */
    public final ArrayList webViews = new ArrayList<>();
    public static final String TAG = SecureWebViewBaseActivity.class.getSimpleName();

    public SecureWebViewBasePresenterImpl(SecureWebViewBaseView secureWebViewBaseView) {
        this.view = secureWebViewBaseView;
    }

    /**
     * pauseTimers pauses layout, parsing and JavaScript timers for every web view in the process,
     * not only the main one.
     */
    @Override
    public final void onPause() {
        FileLogger.log(TAG, "onPause", "--");
        WebView webView = this.mainWebView;
        if (webView != null) {
            webView.pauseTimers();
            FileLogger.log(TAG, "onPause", "pause timers");
        }
    }

    @Override
    public final void onResume(BaseView baseView) {
        FileLogger.log(TAG, "OnResume", "--");
        WebView webView = this.mainWebView;
        if (webView != null) {
            webView.resumeTimers();
            FileLogger.log(TAG, "OnResume", "resume timers");
        }
    }

    @Override
    public final void onStop() {
        String str = TAG;
        FileLogger.log(str, "onStop", "--");
        WebView webView = this.mainWebView;
        if (webView != null) {
            webView.resumeTimers();
            FileLogger.log(str, "OnResume", "resume timers");
        }
    }

    /**
     * Returns null when no popup is open, so callers fall back to the main web view.
     */
    public final WebView getCurrentWebView() {
        ArrayList arrayList = this.webViews;
        if (arrayList.size() <= 0) {
            return null;
        }
        return (WebView) arrayList.get(arrayList.size() - 1);
    }

    /**
     * Disabled buttons are dimmed to 30% opacity, and enabled ones are fully opaque.
     */
    public final void setBackEnabled(boolean z) {
        SecureWebViewBaseView secureWebViewBaseView = this.view;
        if (secureWebViewBaseView != null) {
            ImageView imageView = ((SecureWebViewBaseActivity) secureWebViewBaseView).backButton;
            imageView.setEnabled(z);
            imageView.setAlpha(z ? 1.0f : 0.3f);
        }
    }

    /**
     * true rewrites the user agent to a desktop one and turns on wide viewport and overview mode.
     * false passes null, which restores the default user agent, and turns both off. The reload
     * applies the change. If the substring step throws, the current user agent is set again while
     * the viewport settings still switch.
     */
    public final void setDesktopMode(boolean z) {
        String userAgentString = this.mainWebView.getSettings().getUserAgentString();
        if (z) {
            try {
                String currentUserAgent = this.mainWebView.getSettings().getUserAgentString();
                // Swap the platform part "(...)" of the user agent for a desktop one
                String safeSubString = StringUtils.safeSubString(this.mainWebView.getSettings().getUserAgentString(),
                        currentUserAgent.indexOf("("), currentUserAgent.indexOf(")") + 1);
                // Example: a user agent holding "(Linux; Android ...)" has that bracketed part
                // replaced by "(X11; Linux x86_64)". The parentheses are included because the end
                // index is one past ")".
                userAgentString = this.mainWebView.getSettings().getUserAgentString().replace(safeSubString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            userAgentString = null;
        }
        this.mainWebView.getSettings().setUserAgentString(userAgentString);
        this.mainWebView.getSettings().setUseWideViewPort(z);
        this.mainWebView.getSettings().setLoadWithOverviewMode(z);
        this.mainWebView.reload();
    }

    /**
     * Only the topmost popup is consulted, so with no popup open back and forward are disabled
     * even if the main web view has history.
     */
    public final void updateNavigationState() {
        setBackEnabled(getCurrentWebView() != null && getCurrentWebView().canGoBack());
        boolean z = getCurrentWebView() != null && getCurrentWebView().canGoForward();
        SecureWebViewBaseView secureWebViewBaseView = this.view;
        if (secureWebViewBaseView != null) {
            ImageView imageView = ((SecureWebViewBaseActivity) secureWebViewBaseView).forwardButton;
            imageView.setEnabled(z);
            imageView.setAlpha(z ? 1.0f : 0.3f);
        }
    }

    /**
     * Does nothing without a view. The top popup is removed from the container and destroyed
     * before it is popped, and once the stack is empty the default close icon returns. The buttons
     * are refreshed in every case.
     */
    public final void closeCurrentWebView() {
        SecureWebViewBaseView secureWebViewBaseView = this.view;
        if (secureWebViewBaseView == null) {
            return;
        }
        ArrayList arrayList = this.webViews;
        if (arrayList.size() > 0) {
            WebView webView = (WebView) arrayList.get(arrayList.size() - 1);
            if (webView != null) {
                SecureWebViewBaseActivity secureWebViewBaseActivity = (SecureWebViewBaseActivity) secureWebViewBaseView;
                secureWebViewBaseActivity.webViewContainer.removeView(webView);
                webView.destroy();
                arrayList.remove(arrayList.size() - 1);
            }
        }
        if (arrayList.size() == 0) {
            ((SecureWebViewBaseActivity) secureWebViewBaseView).setCloseIcon(R.drawable.ic_wv_close);
        }
        updateNavigationState();
    }

    /**
     * Creates a popup for a page's window request, with the same settings and bridge as the main
     * web view. It is pushed on the stack and added last to the container so it draws above
     * earlier views, and the close icon becomes a cross. Returns null when there is no view or
     * container, which makes onCreateWindow refuse the window.
     */
    public static WebView openNewWindow(SecureWebViewBasePresenterImpl secureWebViewBasePresenterImpl) {
        SecureWebViewBaseView secureWebViewBaseView = secureWebViewBasePresenterImpl.view;
        if (secureWebViewBaseView == null || ((SecureWebViewBaseActivity) secureWebViewBaseView).webViewContainer == null) {
            return null;
        }
        WebView webView = new WebView((Context) secureWebViewBaseView);
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setBuiltInZoomControls(true);
        webView.addJavascriptInterface(new SecureWebViewBasePresenterImpl$HTMLInterceptor(secureWebViewBasePresenterImpl), "HTMLInterceptor");
        secureWebViewBasePresenterImpl.webViews.add(webView);
        ((SecureWebViewBaseActivity) secureWebViewBaseView).webViewContainer.addView(webView);
        if (secureWebViewBaseView != null) {
            ((SecureWebViewBaseActivity) secureWebViewBaseView).setCloseIcon(R.drawable.cross_x);
        }
        // Mode 1 lets a page close this popup through window.close, and mode 0 of
        // SwitchableWebViewClient lets the popup load every URL itself.
        webView.setWebChromeClient(new WindowChromeClient(secureWebViewBasePresenterImpl, 1));
        webView.setWebViewClient(new SwitchableWebViewClient(0, secureWebViewBasePresenterImpl));
        secureWebViewBasePresenterImpl.updateNavigationState();
        return webView;
    }
}
