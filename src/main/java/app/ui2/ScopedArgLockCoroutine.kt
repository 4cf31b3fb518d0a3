/*
 * Claims slot for a new LockHandle, calls mutex.d(null), then runs block with argument. Whether
 * block returns or throws, the finally clears slot.current only if it still holds that handle,
 * then calls mutex.f(null).
 */
package app.ui2

suspend fun G8.z_2.scopedArgLockCoroutine(
    owner: LockOwner,
    slot: LockSlot,
    block: suspend (Any?) -> Any?,
    argument: Any?
): Any? {
    val context = s().V(G8.w_2.e)!!
    val handle = LockHandle(owner, context as G8.f0_2)
    LockSlot.claim(slot, handle)
    val mutex = slot.mutex
    mutex.d(null)
    try {
        return block(argument)
    } finally {
        // Clear the slot only while it still holds this handle
        while (!slot.current.compareAndSet(handle, null)) {
            if (slot.current.get() !== handle) break
        }
        mutex.f(null)
    }
}
