/*
 * Chooses which item list to load from the pager's current page and reports the choice through a
 * callback when run as a coroutine body. create binds the captured pager state and callback to a
 * new continuation. invoke runs that copy at once with Unit and returns Unit whatever the body
 * did.
 */
package app.payment2;

import carwash.LoadUsedItems;
import carwash.LoadValidItems;

import androidx.compose.foundation.pager.PagerState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PaymentStatusAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onResult;
    public final PagerState $store;

    public PaymentStatusAction(PagerState stateProvider, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$store = stateProvider;
        this.$onResult = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaymentStatusAction(this.$store, this.$onResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentStatusAction paymentStatusAction = (PaymentStatusAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        paymentStatusAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming value is a failed Result, before the pager is read.
        ResultKt.throwOnFailure(obj);
        // Page 1 maps to LoadValidItems and page 2 maps to LoadUsedItems. Page 0 or any other
        // index sends nothing, so the callback is not called at all.
        int status = this.$store.getCurrentPage();
        if (status != 1) {
            if (status == 2) {
                this.$onResult.invoke(LoadUsedItems.INSTANCE);
            }
        } else {
            this.$onResult.invoke(LoadValidItems.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
