/*
 * Callbacks through which the presenter and the web view clients report page URLs and payment
 * outcomes to the screen.
 */
package eu.quamera.pia.ui.webview.base;

import eu.quamera.pia.ui.base.BaseView;

public interface SecureWebViewBaseView extends BaseView {
    void onUnknownResponse(String url);

    void onPageUrl(String url);

    void onTerminalUrlReached(String url, String delegatedUrl);

    void onIncompleteResult(String url);

    void onPaymentSuccess();

    void onPaymentCancelled();
}
