/*
 * Singleton encoder: given an Assignments value and an I5.e_2 context, it hands the value's items
 * field with the "assignments" descriptor to context.d.
 */
package app.encoders;

import java.io.IOException;

public final class AssignmentsEncoder implements I5.d_2 {
    public static final AssignmentsEncoder instance = new AssignmentsEncoder();
    public static final I5.c_2 assignmentsDescriptor = I5.c_2.b("assignments");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // obj must be an AssignmentsData, since items is read through that cast.
        Assignments assignments = (Assignments) obj;
        I5.e_2 context = (I5.e_2) obj2;
        context.d(assignmentsDescriptor, ((AssignmentsData) assignments).items);
    }
}
