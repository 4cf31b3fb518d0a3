/*
 * Provides three shared instances, and because kind is not stored, all three behave identically.
 */
package app.fueling

// Callback that does nothing.
class NoOpAction(kind: Int) : () -> Unit {
	override fun invoke() {
	}

	companion object {
		val payload = NoOpAction(0)
		val onConfirm = NoOpAction(1)
		val onCancel = NoOpAction(2)
	}
}
