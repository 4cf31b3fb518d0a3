/*
 * Contract whose one method, invoke6, maps six Object arguments to an Object.
 */
package app.function;

public interface Function6 extends d7.a_2 {
     Object invoke6(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
