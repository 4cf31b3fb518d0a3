/*
 * Abstract base that passes null to its superclass and holds one shared static identity instance.
 */
package coroutines.core;

public abstract class AbstractSupervisorKey
extends h7.a_2 {
    public static final A2.e_2 identity = new A2.e_2();

    protected AbstractSupervisorKey() {
        super(null);
    }
}
