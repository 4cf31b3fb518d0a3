/*
 * Declares no members, so implementing it adds only a type.
 */
package coroutines.core;

public interface CoroutineMarker {
}
