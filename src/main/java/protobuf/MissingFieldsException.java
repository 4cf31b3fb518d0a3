/*
 * ProtoException that keeps the list of missing fields alongside a message and a nested
 * MissingFieldsException as its cause.
 */
package protobuf;

import java.util.List;

public final class MissingFieldsException extends ProtoException {
    public final List missingFields;

    public MissingFieldsException(List missingFields, String s, MissingFieldsException exception) {
        super(s, exception);
        intrinsics.Preconditions.checkNotNullParameter(missingFields, "missingFields");
        this.missingFields = missingFields;
    }
}
