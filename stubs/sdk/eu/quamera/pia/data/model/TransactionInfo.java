package eu.quamera.pia.data.model;

/**
 * Stand-in for the card-payment SDK's TransactionInfo: the transaction that the merchant's backend
 * registered (TransactionCallback.successWithTransactionIDAndRedirectURL) and the URLs the terminal
 * sends the browser to when it is done (ok) or cancelled.
 */
public final class TransactionInfo {
    public final String transactionId;
    public final String redirectUrl;
    public final String cancelRedirectUrl;

    public TransactionInfo(String transactionId, String redirectUrl, String cancelRedirectUrl) {
        this.transactionId = transactionId;
        this.redirectUrl = redirectUrl;
        this.cancelRedirectUrl = cancelRedirectUrl;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getCancelRedirectUrl() {
        return cancelRedirectUrl;
    }
}
