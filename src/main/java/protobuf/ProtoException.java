package protobuf;

/**
 * Base protobuf error; as an IllegalArgumentException it is unchecked and caught by handlers of
 * that type.
 */
public class ProtoException extends IllegalArgumentException {
    public ProtoException(String s) {
        super(s);
    }

    public ProtoException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
