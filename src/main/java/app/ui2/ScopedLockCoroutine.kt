/*
 * Runs block between LockSlot.claim with a new LockHandle plus mutex.d(null) and a finally that
 * resets slot.current and calls mutex.f(null). The !! throws before either step when V yields
 * null.
 */
package app.ui2

suspend fun G8.z_2.scopedLockCoroutine(
    owner: LockOwner,
    slot: LockSlot,
    block: suspend () -> Any?
): Any? {
    val context = s().V(G8.w_2.e)!!
    val handle = LockHandle(owner, context as G8.f0_2)
    LockSlot.claim(slot, handle)
    val mutex = slot.mutex
    mutex.d(null)
    try {
        return block()
    } finally {
        // Clear the slot only while it still holds this handle
        while (!slot.current.compareAndSet(handle, null)) {
            if (slot.current.get() !== handle) break
        }
        mutex.f(null)
    }
}
