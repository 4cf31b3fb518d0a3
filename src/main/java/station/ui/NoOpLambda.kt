/*
 * A zero-arity function object whose invoke does nothing; INSTANCE is a single shared instance.
 */
package station.ui

import kotlin.jvm.internal.Lambda

class NoOpLambda(arity: Int) : Lambda<Unit>(arity), () -> Unit {
  override fun invoke() {
  }

  companion object {
    @JvmField
    val INSTANCE = NoOpLambda(0)
  }
}
