/*
 * Base screen hosting the secure payment web view. onCreate builds the presenter and reads the
 * redirect URL from the saved state or the intent extras. It then finds the views and wires the
 * main web view to its JavaScript bridge, chrome client and payment client. Back, forward and
 * close clicks and the system back key act on the topmost popup when one is open, and otherwise on
 * the main web view or on the payment itself. Subclasses supply the overlay state and the bank app
 * switch. The presenter and the clients read this activity's public fields directly.
 */
package eu.quamera.pia.ui.webview.base;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import eu.quamera.pia.PiaInterfaceConfiguration;
import eu.quamera.pia.R;
import eu.quamera.pia.ui.base.BaseActivity;
import eu.quamera.pia.ui.base.Presenter;
import eu.quamera.pia.ui.themes.PiaTheme;
import eu.quamera.pia.utils.FileLogger;
import eu.quamera.pia.utils.LocaleHelper;

public abstract class SecureWebViewBaseActivity extends BaseActivity implements SecureWebViewBaseView, View.OnClickListener {
    public SecureWebViewBasePresenterImpl presenter;
    public ImageView backButton;
    public ImageView forwardButton;
    public FrameLayout webViewContainer;
    public WebView webView;
    public LinearLayout toolbar;
    public ProgressBar progressBar;
    /**
     * Prefix that marks the payment's final redirect. It is null when neither the saved state nor
     * the intent extras carry bundle_redirect_ok, and then no URL ends the payment in the main
     * client.
     */
    public String redirectOkUrl;
    public ImageView closeButton;
    /**
     * Tint for the toolbar icons, read from the theme in onCreate and again in onResume.
     */
    public int navigationItemsColor;
    public RelativeLayout overlayLayout;

    @Override
    public final void attachBaseContext(Context context) {
        if (PiaInterfaceConfiguration.getInstance().getPiaLanguage() != null) {
            context = LocaleHelper.applyLocale(context);
        }
        super.attachBaseContext(context);
    }

    @Override
    public final Presenter getPresenter() {
        return this.presenter;
    }

    /**
     * mutate gives this icon its own drawable state, so the tint does not spread to other users of
     * the same resource. The default icon is used while no popup is open, and a cross while one
     * is.
     */
    public final void setCloseIcon(int i) {
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(this, i));
            this.closeButton.getDrawable().mutate().setColorFilter(this.navigationItemsColor, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * The back key closes the topmost popup first, and the screen is left only when no popup
     * remains.
     */
    @Override
    public final void onBackPressed() {
        if (this.presenter.getCurrentWebView() != null) {
            this.presenter.closeCurrentWebView();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Back and forward act on the topmost popup whenever one is open, even if it cannot move. They
     * fall back to the main web view only when the popup stack is empty.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.nets_life_back_icon) {
            SecureWebViewBasePresenterImpl secureWebViewBasePresenterImpl = this.presenter;
            if (secureWebViewBasePresenterImpl.getCurrentWebView() != null) {
                if (!secureWebViewBasePresenterImpl.getCurrentWebView().canGoBack()) {
                    return;
                }
                secureWebViewBasePresenterImpl.getCurrentWebView().goBack();
                return;
            }
            WebView webView = secureWebViewBasePresenterImpl.mainWebView;
            if (webView == null || !webView.canGoBack()) {
                return;
            }
            secureWebViewBasePresenterImpl.mainWebView.goBack();
            return;
        }
        if (view.getId() == R.id.nets_life_forward_icon) {
            SecureWebViewBasePresenterImpl secureWebViewBasePresenterImpl2 = this.presenter;
            if (secureWebViewBasePresenterImpl2.getCurrentWebView() != null) {
                if (!secureWebViewBasePresenterImpl2.getCurrentWebView().canGoForward()) {
                    return;
                }
                secureWebViewBasePresenterImpl2.getCurrentWebView().goForward();
                return;
            }
            WebView webView2 = secureWebViewBasePresenterImpl2.mainWebView;
            if (webView2 == null || !webView2.canGoForward()) {
                return;
            }
            secureWebViewBasePresenterImpl2.mainWebView.goForward();
            return;
        }
        // Close hides the overlay, then either cancels the whole payment or closes just the
        // topmost popup.
        if (view.getId() == R.id.nets_life_close_icon) {
            if (isOverlayVisible()) {
                setOverlayVisible(false);
            }
            if (this.presenter.getCurrentWebView() == null) {
                onPaymentCancelled();
            } else {
                this.presenter.closeCurrentWebView();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.nets_pia_secure_webview_layout);
        FileLogger.log("a", "onCreate", "starting WebView payment secure process");
        // The presenter must exist before the steps below, which go through presenter.view, and
        // that view is this same activity.
        this.presenter = new SecureWebViewBasePresenterImpl(this);
        SecureWebViewBaseActivity secureWebViewBaseActivity = (SecureWebViewBaseActivity) this.presenter.view;
        // After recreation the saved bundle is used; on first launch the intent extras are read
        // instead.
        if (bundle != null) {
            secureWebViewBaseActivity.getClass();
        } else {
            bundle = secureWebViewBaseActivity.getIntent().getExtras();
        }
        if (bundle != null) {
            secureWebViewBaseActivity.redirectOkUrl = bundle.getString("bundle_redirect_ok");
            bundle.getString("bundle_html_cancel");
        }
        secureWebViewBaseActivity.navigationItemsColor = PiaTheme.getUiTheme(secureWebViewBaseActivity).getWebViewNavigationBarItemsColor();
        secureWebViewBaseActivity.overlayLayout = (RelativeLayout) secureWebViewBaseActivity.findViewById(R.id.overlay);
        LinearLayout navigationLayout = (LinearLayout) secureWebViewBaseActivity.findViewById(2131296807);
        secureWebViewBaseActivity.toolbar = (LinearLayout) secureWebViewBaseActivity.findViewById(R.id.nets_life_wv_toolbar);
        secureWebViewBaseActivity.webViewContainer = (FrameLayout) secureWebViewBaseActivity.findViewById(R.id.nets_life_webview_container);
        secureWebViewBaseActivity.webView = (WebView) secureWebViewBaseActivity.findViewById(R.id.nets_life_webview);
        secureWebViewBaseActivity.progressBar = (ProgressBar) secureWebViewBaseActivity.findViewById(R.id.progress_bar);
        secureWebViewBaseActivity.backButton = (ImageView) secureWebViewBaseActivity.findViewById(R.id.nets_life_back_icon);
        secureWebViewBaseActivity.forwardButton = (ImageView) secureWebViewBaseActivity.findViewById(R.id.nets_life_forward_icon);
        secureWebViewBaseActivity.closeButton = (ImageView) secureWebViewBaseActivity.findViewById(R.id.nets_life_close_icon);
        SecureWebViewBasePresenterImpl secureWebViewBasePresenterImpl = this.presenter;
        WebView webView = secureWebViewBaseActivity.webView;
        // The presenter needs the main web view for its timers, for desktop mode and as the back
        // and forward fallback.
        secureWebViewBasePresenterImpl.mainWebView = webView;
        SecureWebViewBaseView secureWebViewBaseView = secureWebViewBasePresenterImpl.view;
        if (secureWebViewBaseView != null) {
            ((SecureWebViewBaseActivity) secureWebViewBaseView).setCloseIcon(R.drawable.ic_wv_close);
        }
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // The bridge name must match window.HTMLInterceptor in the script that the clients inject
        // after each page.
        webView.addJavascriptInterface(new SecureWebViewBasePresenterImpl$HTMLInterceptor(secureWebViewBasePresenterImpl), "HTMLInterceptor");
        // Mode 0 marks the main window, whose chrome client opens popups but closes nothing
        // itself.
        webView.setWebChromeClient(new WindowChromeClient(secureWebViewBasePresenterImpl, 0));
        webView.setWebViewClient(new PaymentWebViewClient(secureWebViewBasePresenterImpl, webView));
        secureWebViewBaseActivity.backButton.setOnClickListener(secureWebViewBaseActivity);
        secureWebViewBaseActivity.forwardButton.setOnClickListener(secureWebViewBaseActivity);
        secureWebViewBaseActivity.closeButton.setOnClickListener(secureWebViewBaseActivity);
        secureWebViewBaseActivity.backButton.getDrawable().mutate().setColorFilter(secureWebViewBaseActivity.navigationItemsColor, PorterDuff.Mode.SRC_IN);
        secureWebViewBaseActivity.forwardButton.getDrawable().mutate().setColorFilter(secureWebViewBaseActivity.navigationItemsColor, PorterDuff.Mode.SRC_IN);
        // Clearing the cache with disk files included makes each payment start without stored
        // pages.
        secureWebViewBaseActivity.webView.clearCache(true);
        // Both navigation buttons start disabled and dimmed until a page finishes.
        secureWebViewBasePresenterImpl.setBackEnabled(false);
        SecureWebViewBaseView secureWebViewBaseView2 = secureWebViewBasePresenterImpl.view;
        if (secureWebViewBaseView2 != null) {
            SecureWebViewBaseActivity secureWebViewBaseActivity2 = (SecureWebViewBaseActivity) secureWebViewBaseView2;
            ImageView imageView = secureWebViewBaseActivity2.forwardButton;
            imageView.setEnabled(false);
            imageView.setAlpha(0.3f);
        }
    }

    /**
     * Popups are detached first. The clients are removed before destroy so the torn-down web view
     * sends no more callbacks into the presenter or this activity.
     */
    @Override
    public void onDestroy() {
        this.webViewContainer.removeAllViews();
        this.presenter = null;
        this.webView.stopLoading();
        this.webView.setWebChromeClient(null);
        this.webView.setWebViewClient(null);
        this.webView.destroy();
        this.webView = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Theme colours are reapplied on every resume, so a theme change made while paused shows
        // on return.
        this.toolbar.setBackgroundColor(PiaTheme.getUiTheme(this).getWebViewNavigationBarColor());
        this.navigationItemsColor = PiaTheme.getUiTheme(this).getWebViewNavigationBarItemsColor();
        this.backButton.getDrawable().mutate().setColorFilter(this.navigationItemsColor, PorterDuff.Mode.SRC_IN);
        this.forwardButton.getDrawable().mutate().setColorFilter(this.navigationItemsColor, PorterDuff.Mode.SRC_IN);
        this.closeButton.getDrawable().mutate().setColorFilter(this.navigationItemsColor, PorterDuff.Mode.SRC_IN);
        this.progressBar.getIndeterminateDrawable().setColorFilter(PiaTheme.getUiTheme(this).getWebViewLoaderColor(), PorterDuff.Mode.SRC_IN);
    }

    /**
     * The payment client calls this with null when a bank package name appears in a URL, and with
     * the full URL for a bankid scheme.
     */
    public abstract void startAppSwitch(String str);

    /**
     * 0 and 8 are View.VISIBLE and View.GONE, and each call replaces the previous touch listener.
     */
    public final void setOverlayVisible(boolean z) {
        this.overlayLayout.setVisibility(z ? 0 : 8);
        // While the overlay is shown, touches on the web view are swallowed
        this.webView.setOnTouchListener(new ConstantTouchListener(z));
    }

    /**
     * Callers read this before each change, so the overlay is toggled only when its state differs.
     */
    public abstract boolean isOverlayVisible();
}
