package app.payment2;

import carwash.LoadUsedItems;
import carwash.LoadValidItems;

/**
 * Turns the status read from the store into a load request for the result callback.
 */
public final class PaymentStatusAction extends j7.i_2 implements q7.n_2 {
    public final q7.k_2 $onResult;
    public final A.I $store;

    public PaymentStatusAction(A.I stateProvider, q7.k_2 function1, h7.f_2 continuation) {
        super(2, continuation);
        this.$store = stateProvider;
        this.$onResult = function1;
    }

    @Override
    public final h7.f_2 p(Object obj, h7.f_2 continuation) {
        return new PaymentStatusAction(this.$store, this.$onResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs synchronously and the result is always Unit.
        PaymentStatusAction paymentStatusAction = (PaymentStatusAction) p((G8.z_2) obj, (h7.f_2) obj2);
        d7.z_2 unit = d7.z_2.a;
        paymentStatusAction.t(unit);
        return unit;
    }

    @Override
    public final Object t(Object obj) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        l3.B_2.p1(obj);
        // Status 1 requests valid items and 2 requests used items. Any other value sends nothing.
        int status = this.$store.e.a();
        if (status != 1) {
            if (status == 2) {
                this.$onResult.invoke(LoadUsedItems.INSTANCE);
            }
        } else {
            this.$onResult.invoke(LoadValidItems.INSTANCE);
        }
        return d7.z_2.a;
    }
}
