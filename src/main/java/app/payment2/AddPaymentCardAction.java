/*
 * Runs as a coroutine body that hands a captured payment card to a result callback. When started,
 * it checks the resumed value for failure. If the card is present, it wraps the card in
 * UpdatePaymentCard and passes it to the callback; a null card produces no call. create copies the
 * captured card and callback into a fresh instance bound to the given continuation. invoke builds
 * that instance and runs its body at once, without ever suspending.
 */
package app.payment2;

import carwash.UpdatePaymentCard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import se.st1.st1mobility.feature.payment.data.model.PaymentCard;

public final class AddPaymentCardAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onResult;
    public final PaymentCard $response;

    public AddPaymentCardAction(PaymentCard paymentCard, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$response = paymentCard;
        this.$onResult = function1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception when the value passed in is a failed Result, so the callback is
        // then skipped entirely.
        ResultKt.throwOnFailure(obj);
        PaymentCard paymentCard = this.$response;
        if (paymentCard != null) {
            this.$onResult.invoke(new UpdatePaymentCard(paymentCard));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddPaymentCardAction(this.$response, this.$onResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddPaymentCardAction addPaymentCardAction = (AddPaymentCardAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        addPaymentCardAction.invokeSuspend(unit);
        return unit;
    }
}
