package app.payment2;

import carwash.UpdatePaymentCard;

import se.st1.st1mobility.feature.payment.data.model.PaymentCard;

/**
 * Coroutine body that forwards a non-null card to the result callback as an UpdatePaymentCard. A
 * null card sends nothing.
 */
public final class AddPaymentCardAction extends j7.i_2 implements q7.n_2 {
    public final q7.k_2 $onResult;
    public final PaymentCard $response;

    public AddPaymentCardAction(PaymentCard paymentCard, q7.k_2 function1, h7.f_2 continuation) {
        super(2, continuation);
        this.$response = paymentCard;
        this.$onResult = function1;
    }

    @Override
    public final Object t(Object obj) {
        i7.a_2 coroutineSingletons = i7.a_2.COROUTINE_SUSPENDED;
        l3.B_2.p1(obj);
        PaymentCard paymentCard = this.$response;
        if (paymentCard != null) {
            this.$onResult.invoke(new UpdatePaymentCard(paymentCard));
        }
        return d7.z_2.a;
    }

    @Override
    public final h7.f_2 p(Object obj, h7.f_2 continuation) {
        // Builds a fresh instance for each run so every run has its own continuation.
        return new AddPaymentCardAction(this.$response, this.$onResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once and always returns Unit.
        AddPaymentCardAction addPaymentCardAction = (AddPaymentCardAction) p((G8.z_2) obj, (h7.f_2) obj2);
        d7.z_2 unit = d7.z_2.a;
        addPaymentCardAction.t(unit);
        return unit;
    }
}
