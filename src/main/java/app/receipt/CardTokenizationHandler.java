package app.receipt;

import android.net.Uri;

import eu.quamera.pia.card.CardTokenizationRegistration;
import eu.quamera.pia.card.TransactionCallback;

import se.st1.st1mobility.core.data.model.Resource;
import se.st1.st1mobility.feature.payment.data.model.StartAddPaymentCardResponse;

/**
 * Starts the add-card request, then reports the outcome to the SDK callback and to the result
 * flow.
 */
public final class CardTokenizationHandler implements CardTokenizationRegistration {
    public final CardAdder $repository;
    public final h7.f_2 $resultFlow;

    public CardTokenizationHandler(h7.m_2 mutableResultFlow, CardAdder cardAdder) {
        this.$resultFlow = mutableResultFlow;
        this.$repository = cardAdder;
    }

    @Override // eu.quamera.pia.card.CardTokenizationRegistration
    public final void registerPayment(TransactionCallback transactionCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transactionCallback, "callbackWithTransaction");
        // blocks until the add-card request has been started
        Resource resource = (Resource) b5.b_2.e0(h7.l_2.d, new AddCardContinuation(null, this.$repository));
        if (!(resource instanceof Resource.Success)) {
            // The callback is told first, then the same message and error are published to the
            // flow.
            if (resource instanceof Resource.Failure) {
                transactionCallback.failureWithError(null);
                Resource.Failure failure = (Resource.Failure) resource;
                this.$resultFlow.l(new Resource.Failure<>(failure.getMessage(), failure.getError()));
                return;
            }
            // Any other Resource type ends without notifying either side.
            return;
        }
        StartAddPaymentCardResponse startAddPaymentCardResponse = (StartAddPaymentCardResponse) ((Resource.Success) resource).getData();
        // Null data also leaves both the callback and the flow untouched.
        if (startAddPaymentCardResponse != null) {
            String transactionId = startAddPaymentCardResponse.getTransactionId();
            Uri uriParse = Uri.parse(startAddPaymentCardResponse.getRedirectUrl());
            o7.b_2.y(uriParse, "parse(...)");
            transactionCallback.successWithTransactionIDAndRedirectURL(transactionId, uriParse);
            this.$resultFlow.l(new Resource.Success<>(Boolean.TRUE));
        }
    }
}
