/*
 * Callback interface that collects named results into a list and visits one declaration at a time.
 * It also holds a shared default request controller.
 */
package resolution;

import descriptors.DeclarationDescriptor;
import identifiers.Name;

import java.util.ArrayList;

public interface ClassVisitor {
    public static final PendingRequestController DEFAULT = new PendingRequestController();

    void collect(Name name, ArrayList arrayList);

    void visit(DeclarationDescriptor declarationDescriptor);
}
