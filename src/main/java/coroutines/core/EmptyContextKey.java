/*
 * The two static instances differ by identity, since no equals is defined.
 */
package coroutines.core;

public final class EmptyContextKey
implements h7.j_2 {
    public static final EmptyContextKey defaultKey = new EmptyContextKey();
    public static final EmptyContextKey nullKey = new EmptyContextKey();
}
