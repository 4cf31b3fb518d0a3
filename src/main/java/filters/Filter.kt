package filters

/**
 * One applied filter as the analytics event reports it: the kind's name and the chosen values.
 */
data class Filter(
    @JvmField val key: Any?,
    @JvmField val value: Any?,
)
