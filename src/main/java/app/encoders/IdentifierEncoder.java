/*
 * Singleton encoder: given an Identifier and an I5.e_2 context, it hands the identifier's id with
 * the "identifier" descriptor to context.d.
 */
package app.encoders;

import java.io.IOException;

public final class IdentifierEncoder implements I5.d_2 {
    public static final IdentifierEncoder instance = new IdentifierEncoder();
    public static final I5.c_2 identifierDescriptor = I5.c_2.b("identifier");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // The value must be an IdentifierData, because id is read through that cast.
        Identifier identifier = (Identifier) obj;
        I5.e_2 context = (I5.e_2) obj2;
        context.d(identifierDescriptor, ((IdentifierData) identifier).id);
    }
}
