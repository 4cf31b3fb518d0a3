/*
 * Cache key for class resolution that pairs a class id with a context. Equality and hashing use
 * only the class id, so keys that differ only in context are equal.
 */
package resolution;

import names.ClassId;
import runtime.Preconditions;

public final class ClassKey {
    public final ClassId classId;
    public final ServiceHolder classContext;

    public ClassKey(ClassId classId, ServiceHolder serviceHolder) {
        Preconditions.checkNotNullParameter(classId, "classId");
        this.classId = classId;
        this.classContext = serviceHolder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClassKey &&
                Preconditions.areEqual(this.classId, ((ClassKey) other).classId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return classId.hashCode();
    }
}
