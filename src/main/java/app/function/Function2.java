/*
 * Single-method contract combining two Object arguments into one Object result.
 */
package app.function;

public interface Function2 extends d7.a_2 {
     Object invoke(Object p1, Object p2);
}
