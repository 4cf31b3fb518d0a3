/*
 * ProtoException whose message either comes straight from the caller or is built from a field
 * index.
 */
package protobuf;

import com.google.android.gms.internal.measurement.F1_2;

public class UnknownFieldException extends ProtoException {
    public UnknownFieldException(String message, int i) {
        super(checkMessage(message, i));
    }

    public UnknownFieldException(int value) {
        // Passes i = 0, so checkMessage skips its null check on the built message.
        this(F1_2.k("An unknown field for index ", value), 0);
    }

    private static String checkMessage(String message, int i) {
        if (i == 1) {
            intrinsics.Preconditions.checkNotNullParameter(message, "message");
        }
        return message;
    }
}
