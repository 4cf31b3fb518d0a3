/*
 * Immutable PaymentCardAction that carries an ActivityResultLauncher for CardProcessLauncherInput.
 * Equality, hashing and the text form all come from that one launcher.
 */
package app.paymentcard;

import androidx.activity.result.ActivityResultLauncher;

import eu.quamera.pia.card.CardProcessLauncherInput;

import kotlin.jvm.internal.Intrinsics;

public final class AddPaymentCard extends PaymentCardAction {
    public final ActivityResultLauncher<CardProcessLauncherInput> launcher;

    public AddPaymentCard(ActivityResultLauncher<CardProcessLauncherInput> launcher) {
        // A null launcher is rejected here, which is why hashCode can call launcher.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        this.launcher = launcher;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof AddPaymentCard)) {
                return false;
            } else {
                AddPaymentCard that = (AddPaymentCard)other;
                return Intrinsics.areEqual(this.launcher, that.launcher);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.launcher.hashCode();
    }

    @Override
    public final String toString() {
        return "AddPaymentCard(launcher=" + this.launcher + ")";
    }
}
