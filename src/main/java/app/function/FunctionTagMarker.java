/*
 * An empty interface; implementing it adds only the d7.a_2 supertype.
 */
package app.function;

public interface FunctionTagMarker extends d7.a_2 {
}
