/*
 * Contract whose invoke7 takes six Objects plus an Integer, returning an Object.
 */
package app.function;

public interface Function7 extends d7.a_2 {
     Object invoke7(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Integer p7);
}
