/*
 * Contract whose one method, invoke4, maps four Object arguments to an Object.
 */
package app.function;

public interface Function4 extends d7.a_2 {
     Object invoke4(Object p1, Object p2, Object p3, Object p4);
}
