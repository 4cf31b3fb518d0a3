package protobuf;

/**
 * Supplies a message's schema info and builds a message from a ProtoReader.
 */
public interface SchemaSource {
    schema.MessageInfo getMessageInfo();

    Object newMessage(encoding.ProtoReader input);
}
