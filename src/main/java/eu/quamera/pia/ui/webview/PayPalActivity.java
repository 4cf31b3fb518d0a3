package eu.quamera.pia.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import eu.quamera.pia.PiaSDK.Environment;
import eu.quamera.pia.card.ActivityLauncherContract;
import eu.quamera.pia.card.PayPalActivityLauncherInput;
import eu.quamera.pia.card.TransactionCallback;
import eu.quamera.pia.data.exception.PiaError;
import eu.quamera.pia.data.exception.PiaErrorCode;
import eu.quamera.pia.data.model.TransactionInfo;
import eu.quamera.pia.network.PostCardDataListener;
import eu.quamera.pia.network.TerminalRepository;
import eu.quamera.pia.network.model.PostCardDataResponse;
import eu.quamera.pia.ui.webview.base.SecureWebViewBaseActivity;
import eu.quamera.pia.utils.FileLogger;

/**
 * The card-payment SDK's web view screen, which the tree lacks (its base SecureWebViewBaseActivity
 * is in the tree): it shows what the card terminal asks the user to go through, a 3-D Secure page
 * (extra bundle_redirect_html, opened by PiaActivity) or a PayPal checkout (bundle_redirect_url).
 * Opened through PayPalActivityResultContract, it first has the app register the PayPal payment and
 * posts it to the terminal. The base class tells it where the browser lands: the ok URL ends the
 * screen with RESULT_OK and the transaction id; a return to the terminal or an unclear result asks
 * the terminal again.
 */
public final class PayPalActivity extends SecureWebViewBaseActivity implements PostCardDataListener {
    private final TerminalRepository terminal = new TerminalRepository();
    private TransactionInfo transaction;
    private String merchantId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        terminal.listener = this;
        Intent intent = getIntent();
        merchantId = intent.getStringExtra("bundle_merchant_id");
        String transactionId = intent.getStringExtra(ActivityLauncherContract.EXTRA_TRANSACTION_ID);
        if (transactionId != null) {
            transaction = new TransactionInfo(transactionId, redirectOkUrl, intent.getStringExtra("bundle_html_cancel"));
        }
        String html = intent.getStringExtra("bundle_redirect_html");
        String url = intent.getStringExtra("bundle_redirect_url");
        PayPalActivityLauncherInput input = intent.getParcelableExtra(ActivityLauncherContract.EXTRA_INPUT);
        if (html != null) {
            webView.loadDataWithBaseURL(Environment.terminalUrl(), html, "text/html", "utf-8", null);
        } else if (url != null) {
            webView.loadUrl(url);
        } else if (input != null) {
            merchantId = input.getMerchantDetails().getMerchantID();
            setOverlayVisible(true);
            // the app's registration blocks on its backend, so it runs off the main thread
            new Thread(() -> input.registerPayment(new TransactionCallback() {
                @Override
                public void successWithTransactionIDAndRedirectURL(String transactionID, Uri redirectURL) {
                    runOnUiThread(() -> {
                        redirectOkUrl = redirectURL.toString();
                        transaction = new TransactionInfo(transactionID, redirectOkUrl, null);
                        terminal.postTransaction(transaction, null, merchantId);
                    });
                }

                @Override
                public void failureWithError(PiaError error) {
                    runOnUiThread(() -> finishWith(RESULT_CANCELED, error != null ? error
                            : new PiaError(PiaErrorCode.TRANSACTION_REGISTRATION_FAILED, "The payment was not registered")));
                }
            })).start();
        }
    }

    @Override
    public void onResult(PostCardDataResponse response) {
        switch (response.getStatus()) {
            case SUCCESS:
                finishWith(RESULT_OK, null);
                break;
            case PAYPAL:
                setOverlayVisible(false);
                webView.loadUrl(response.redirectHtml);
                break;
            case THREEDSECURE:
                setOverlayVisible(false);
                webView.loadDataWithBaseURL(Environment.terminalUrl(), response.redirectHtml, "text/html", "utf-8", null);
                break;
            default:
                finishWith(RESULT_CANCELED, response.error);
                break;
        }
    }

    /** Asks the terminal how the transaction stands; its answer comes to onResult. */
    private void askTerminal() {
        if (transaction == null) {
            finishWith(RESULT_CANCELED, new PiaError(PiaErrorCode.UNKNOWN_TERMINAL_ERROR, "No transaction"));
            return;
        }
        terminal.postTransaction(transaction, null, merchantId);
    }

    @Override
    public void onUnknownResponse(String url) {
        finishWith(RESULT_CANCELED, new PiaError(PiaErrorCode.UNKNOWN_TERMINAL_ERROR, "The URL is " + url));
    }

    @Override
    public void onPageUrl(String url) {
        FileLogger.log("PayPalActivity", "onPageUrl", url);
    }

    @Override
    public void onTerminalUrlReached(String url, String delegatedUrl) {
        askTerminal();
    }

    @Override
    public void onIncompleteResult(String url) {
        askTerminal();
    }

    @Override
    public void onPaymentSuccess() {
        finishWith(RESULT_OK, null);
    }

    @Override
    public void onPaymentCancelled() {
        if (transaction != null) {
            terminal.listener = null;
            terminal.cancelTransaction(transaction, merchantId);
        }
        finishWith(RESULT_CANCELED, null);
    }

    /** Opens the BankID app: at the given URL, or the app itself. */
    @Override
    public void startAppSwitch(String url) {
        Intent intent = url != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                : getPackageManager().getLaunchIntentForPackage("com.bankid.bus");
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public boolean isOverlayVisible() {
        return overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE;
    }

    private void finishWith(int resultCode, PiaError error) {
        Intent result = new Intent();
        if (transaction != null) {
            result.putExtra(ActivityLauncherContract.EXTRA_TRANSACTION_ID, transaction.getTransactionId());
        }
        if (error != null) {
            result.putExtra(ActivityLauncherContract.EXTRA_ERROR, error);
        }
        setResult(resultCode, result);
        finish();
    }
}
