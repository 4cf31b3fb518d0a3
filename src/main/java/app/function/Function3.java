/*
 * Contract whose one method, invoke3, maps three Object arguments to an Object.
 */
package app.function;

public interface Function3 extends d7.a_2 {
     Object invoke3(Object p1, Object p2, Object p3);
}
