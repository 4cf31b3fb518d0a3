package protobuf;

/**
 * SchemaSource that can also write a value out to a ProtoWriter.
 */
public interface MutableSchemaSource extends SchemaSource {
    void writeValue(encoding.ProtoWriter output, Object value);
}
