/*
 * Coroutine body that wraps the captured payment card in a CardSelected event and passes it to
 * onSelect; with a null card nothing is sent. invoke runs a fresh copy built by create, carrying
 * the same card and callback. The body returns Unit without suspending.
 */
package app.fueling;

import app.events.CardSelected;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import se.st1.st1mobility.feature.payment.data.model.PaymentCard;

public final class PaymentCardSelectAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null, in which case every run is a no-op.
     */
    public final PaymentCard card;
    public final Function1 onSelect;

    public PaymentCardSelectAction(PaymentCard paymentCard, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.card = paymentCard;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaymentCardSelectAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object continuation, Continuation continuation2) {
        return new PaymentCardSelectAction(card, onSelect, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The card is read into a local once, so the null check and the event use the same
        // reference.
        PaymentCard paymentCard = card;
        if (paymentCard != null) {
            onSelect.invoke(new CardSelected(paymentCard));
        }
        return Unit.INSTANCE;
    }
}
