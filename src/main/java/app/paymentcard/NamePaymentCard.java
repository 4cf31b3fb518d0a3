/*
 * PaymentCardAction carrying a card name, compared by string content and hashed with
 * String.hashCode.
 */
package app.paymentcard;

import kotlin.jvm.internal.Intrinsics;

public final class NamePaymentCard extends PaymentCardAction {
    public final String name;

    public NamePaymentCard(String name) {
        // Null names are rejected here, so hashCode never meets a null; an empty name is still
        // accepted.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamePaymentCard)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((NamePaymentCard)other).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "NamePaymentCard(name=" + this.name + ")";
    }
}
