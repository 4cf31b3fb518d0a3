/*
 * Declares one callback that receives a context and the Throwable that caused the cancellation.
 */
package coroutines.core;

public interface CancelHandler
extends h7.i_2 {
    void onCancel(h7.k_2 context, Throwable cause);
}
