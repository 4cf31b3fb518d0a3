package eu.quamera.pia.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import eu.quamera.pia.PiaSDK;
import eu.quamera.pia.card.ActivityLauncherContract;
import eu.quamera.pia.card.CardProcess;
import eu.quamera.pia.card.CardProcessLauncherInput;
import eu.quamera.pia.card.TransactionCallback;
import eu.quamera.pia.data.exception.PiaError;
import eu.quamera.pia.data.exception.PiaErrorCode;
import eu.quamera.pia.data.model.Amount;
import eu.quamera.pia.data.model.PiaMode;
import eu.quamera.pia.data.model.TransactionInfo;
import eu.quamera.pia.network.PostCardDataListener;
import eu.quamera.pia.network.TerminalRepository;
import eu.quamera.pia.network.model.Card;
import eu.quamera.pia.network.model.PostCardDataResponse;
import eu.quamera.pia.utils.SdkFlags;

/**
 * Stand-in for the card-payment SDK's PiaActivity, the screen PiaSDK.startCardProcessActivity
 * opens. It shows the SDK's own card fragments of the tree: the card entry form (registering a card
 * or paying with a new one) or the stored card (paying with a token). When the user pays, it asks
 * the app's registration for a transaction (off the main thread: the app's registration blocks on
 * its backend), then posts the card, or the token payment, to the card terminal; a 3-D Secure or
 * PayPal answer opens the web view screen. The result goes back through ActivityLauncherContract:
 * RESULT_OK with the transaction id, or the error, or RESULT_CANCELED when the user leaves.
 */
public final class PiaActivity extends AppCompatActivity implements PiaHostListener, PostCardDataListener {
    private static final String CARD_ENTRY_FRAGMENT = "card.entry.CardEntryFragment";
    private static final String TOKEN_CARD_FRAGMENT = "pia.ui.card.TokenCardFragment";
    private static final String WEB_VIEW_ACTIVITY = "eu.quamera.pia.ui.webview.PayPalActivity";
    private static final int WEB_VIEW_REQUEST = 301;

    /** The amount on the pay button (paying); null when registering a card. */
    public Amount n;
    public CardProcessLauncherInput input;
    /** Whether the user may still leave (back); the card fragments set it (q). */
    public boolean cancelAllowed = true;
    public TransactionInfo transaction;
    private final TerminalRepository terminal = new TerminalRepository();
    private final ExecutorService registrations = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The card fragments read these while they are restored, so they are set first.
        input = getIntent().getParcelableExtra(ActivityLauncherContract.EXTRA_INPUT);
        CardProcess process = input.getCardProcess();
        PiaSDK.Environment.isTestEnvironment = process.getMerchantDetails().isTest();
        SdkFlags.SUBMIT_CVV = input.isCVCRequired();
        String fragmentClass = CARD_ENTRY_FRAGMENT;
        Bundle arguments = new Bundle();
        if (process instanceof CardProcess.TokenizedCardPayment) {
            CardProcess.TokenizedCardPayment tokenPayment = (CardProcess.TokenizedCardPayment) process;
            PiaSDK.getInstance().piaMode = PiaMode.PAY_WITH_SAVED_CARD;
            n = tokenPayment.getPrompt().getAmount();
            arguments.putParcelable("BUNDLE_TOKENIZED_CARD_INFO", tokenPayment.tokenCardInfo(input.isCVCRequired()));
            fragmentClass = TOKEN_CARD_FRAGMENT;
        } else if (process instanceof CardProcess.CardTokenization) {
            PiaSDK.getInstance().piaMode = PiaMode.SAVE_CARD;
            ((CardProcess.CardTokenization) process).applyExcludedCardSchemes();
        } else {
            PiaSDK.getInstance().piaMode = PiaMode.PAY_WITH_NEW_CARD;
            n = ((CardProcess.CardPayment) process).getAmount();
        }
        // the SDK's screens wear an AppCompat theme of their own
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        terminal.listener = this;
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    /** Whether the user may leave the screen now (false while a payment that cannot be left runs). */
    public void q(boolean allowed) {
        cancelAllowed = allowed;
    }

    /** Pay with the stored card (token card screen), with the CVC when it was asked for. */
    public void e() {
        String securityCode = null;
        int cvcFieldId = getResources().getIdentifier("token_card_cvc_field", "id", getPackageName());
        TextView cvcField = cvcFieldId != 0 ? findViewById(cvcFieldId) : null;
        if (input.isCVCRequired() && cvcField != null) {
            securityCode = cvcField.getText().toString();
        }
        String code = securityCode;
        register(false, transaction -> terminal.postTransaction(transaction, code, merchantId()));
    }

    /** Register (or pay with) the card typed into the card entry screen. */
    public void registerCard(Card card, boolean storeCard) {
        register(storeCard, transaction -> terminal.postCardData(transaction, card, merchantId()));
    }

    private String merchantId() {
        return input.getCardProcess().getMerchantDetails().getMerchantID();
    }

    private void register(boolean storeCard, Consumer<TransactionInfo> then) {
        cancelAllowed = false;
        registrations.execute(() -> input.registerPayment(storeCard, new TransactionCallback() {
            @Override
            public void successWithTransactionIDAndRedirectURL(String transactionID, Uri redirectURL) {
                runOnUiThread(() -> {
                    transaction = new TransactionInfo(transactionID, redirectURL.toString(), null);
                    then.accept(transaction);
                });
            }

            @Override
            public void failureWithError(PiaError error) {
                runOnUiThread(() -> finishWithError(error != null ? error
                        : new PiaError(PiaErrorCode.TRANSACTION_REGISTRATION_FAILED, "The payment was not registered")));
            }
        }));
    }

    @Override
    public void onResult(PostCardDataResponse response) {
        switch (response.getStatus()) {
            case SUCCESS:
                finishWithResult(RESULT_OK, null);
                break;
            case THREEDSECURE:
            case PAYPAL:
                Intent webView = new Intent().setClassName(this, WEB_VIEW_ACTIVITY)
                        .putExtra("bundle_redirect_ok", response.redirectOkUrl)
                        .putExtra("bundle_html_cancel", response.redirectCancelUrl)
                        .putExtra(response.getStatus() == PostCardDataResponse.Status.PAYPAL ? "bundle_redirect_url" : "bundle_redirect_html",
                                response.redirectHtml)
                        .putExtra(ActivityLauncherContract.EXTRA_TRANSACTION_ID, transaction.getTransactionId())
                        .putExtra("bundle_merchant_id", merchantId());
                startActivityForResult(webView, WEB_VIEW_REQUEST);
                break;
            default:
                finishWithError(response.error);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WEB_VIEW_REQUEST) {
            // the web view screen gives the same result this screen gives
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (!cancelAllowed) {
            return;
        }
        if (transaction != null) {
            // the answer to the cancel is not waited for
            terminal.listener = null;
            terminal.cancelTransaction(transaction, merchantId());
        }
        finishWithResult(RESULT_CANCELED, null);
    }

    private void finishWithError(PiaError error) {
        finishWithResult(RESULT_CANCELED, error);
    }

    private void finishWithResult(int resultCode, PiaError error) {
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

    @Override
    public void onDestroy() {
        terminal.listener = null;
        registrations.shutdown();
        super.onDestroy();
    }
}
