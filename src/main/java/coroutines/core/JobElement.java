/*
 * Interface extending h7.i_2 without adding members.
 */
package coroutines.core;

public interface JobElement
extends h7.i_2 {
}
