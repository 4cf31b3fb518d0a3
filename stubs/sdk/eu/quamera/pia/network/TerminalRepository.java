package eu.quamera.pia.network;

import app.payment.nets.PostCardDataCallback;
import app.payment.nets.TerminalApi;
import app.payment.nets.TerminalApiClient;

import eu.quamera.pia.data.model.TransactionInfo;
import eu.quamera.pia.network.model.Card;

/**
 * Stand-in for the card-payment SDK's terminal requests: each posts the form of TerminalApi to the
 * card terminal (PiaSDK.Environment.terminalUrl) and hands the answer, read by
 * PostCardDataCallback, to the listener.
 */
public final class TerminalRepository {
    /** The PlatformTag header the terminal gets. */
    public static final String PLATFORM_TAG = "Android";

    public PostCardDataListener listener;

    private static TerminalApi api() {
        if (TerminalApiClient.instance == null) {
            TerminalApiClient.instance = new TerminalApiClient();
        }
        return TerminalApiClient.instance.api;
    }

    /** A new card for the registered transaction (registering it, or paying with it). */
    public void postCardData(TransactionInfo transaction, Card card, String merchantId) {
        api().postCardData(PLATFORM_TAG, card.pan, card.expiryDate, card.securityCode, transaction.getTransactionId(),
                merchantId, card.cardSchemeId).enqueue(new PostCardDataCallback(new PostCardDataHandler(this), transaction));
    }

    /** Completes the registered transaction (a stored card payment); securityCode may be null. */
    public void postTransaction(TransactionInfo transaction, String securityCode, String merchantId) {
        api().postTransaction(PLATFORM_TAG, transaction.getTransactionId(), securityCode, merchantId)
                .enqueue(new PostCardDataCallback(new PostCardDataHandler(this), transaction));
    }

    public void cancelTransaction(TransactionInfo transaction, String merchantId) {
        api().cancelTransaction(PLATFORM_TAG, transaction.getTransactionId(), merchantId)
                .enqueue(new PostCardDataCallback(new PostCardDataHandler(this), transaction));
    }
}
