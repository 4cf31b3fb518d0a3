/*
 * Abstract CoroutineDispatcher subtype that adds no members, so subclasses still have to supply
 * dispatch.
 */
package coroutines.core;

public abstract class AbstractDispatchedTask extends CoroutineDispatcher {
}
