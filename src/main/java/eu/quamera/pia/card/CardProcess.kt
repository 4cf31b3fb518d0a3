package eu.quamera.pia.card

/** Called on the result of a `when` so that the `when` has to cover every case. */
internal fun Any.exhaustive() {}
