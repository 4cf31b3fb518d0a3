/*
 * Marker interface that extends G8.f0_2 and adds no members of its own.
 */
package coroutines.core;

public interface ChildJob
extends G8.f0_2 {
}
