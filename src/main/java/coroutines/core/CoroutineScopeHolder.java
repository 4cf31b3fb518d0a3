/*
 * Declares a single getter that returns an h7.k_2 context.
 */
package coroutines.core;

public interface CoroutineScopeHolder {
    h7.k_2 getContext();
}
