/*
 * Bridges a card tokenization registration to a waiting coroutine. registerPayment blocks the
 * calling thread while the add-card request runs, then reports the outcome twice: once to the
 * tokenization callback and once by resuming the stored continuation. A success with data gives
 * the callback the transaction id and parsed redirect URI, and resumes with Success(true). A
 * failure gives the callback an error with no detail, and resumes with a Failure carrying the same
 * message and code. Other outcomes, including success with null data, touch neither.
 */
package app.receipt;

import android.net.Uri;

import eu.quamera.pia.card.CardTokenizationRegistration;
import eu.quamera.pia.card.TransactionCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import se.st1.st1mobility.core.data.model.Resource;
import se.st1.st1mobility.feature.payment.data.model.StartAddPaymentCardResponse;

public final class CardTokenizationHandler implements CardTokenizationRegistration {
    public final CardAdder $repository;
    public final Continuation $resultFlow;

    public CardTokenizationHandler(Continuation mutableResultFlow, CardAdder cardAdder) {
        this.$resultFlow = mutableResultFlow;
        this.$repository = cardAdder;
    }

    @Override // eu.quamera.pia.card.CardTokenizationRegistration
    public final void registerPayment(TransactionCallback transactionCallback) {
        Intrinsics.checkNotNullParameter(transactionCallback, "callbackWithTransaction");
        // blocks until the add-card request has been started
        Resource resource;
        try {
            resource = (Resource) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AddCardContinuation(this.$repository));
        } catch (InterruptedException e) {
            // Java has to name what runBlocking lets through when the waiting thread is interrupted.
            throw new IllegalStateException(e);
        }
        // Only Success and Failure are handled; any other Resource subtype returns without
        // resuming $resultFlow.
        if (!(resource instanceof Resource.Success)) {
            if (resource instanceof Resource.Failure) {
                transactionCallback.failureWithError(null);
                Resource.Failure failure = (Resource.Failure) resource;
                this.$resultFlow.resumeWith(new Resource.Failure<>(failure.getMessage(), failure.getCode()));
                return;
            }
            return;
        }
        StartAddPaymentCardResponse startAddPaymentCardResponse = (StartAddPaymentCardResponse) ((Resource.Success) resource).getData();
        if (startAddPaymentCardResponse != null) {
            String transactionId = startAddPaymentCardResponse.getTransactionId();
            Uri uriParse = Uri.parse(startAddPaymentCardResponse.getRedirectUrl());
            Intrinsics.checkNotNullExpressionValue(uriParse, "parse(...)");
            transactionCallback.successWithTransactionIDAndRedirectURL(transactionId, uriParse);
            // Resumes only after the callback has the transaction. A Kotlin continuation takes a
            // single resumption, so each handler serves one registerPayment call.
            this.$resultFlow.resumeWith(new Resource.Success<>(Boolean.TRUE));
        }
    }
}
