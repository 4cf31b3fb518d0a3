/*
 * Single-method contract mapping one Object argument to an Object result.
 */
package app.function;

public interface Function1 extends d7.a_2 {
     Object invoke(Object p1);
}
