/*
 * Declares no methods of its own; it only extends d7.a_2.
 */
package app.function;

public interface FunctionMarker extends d7.a_2 {
}
