package filters

/**
 * One choosable station filter: a [kind] and the station value it asks for (a brand value, a
 * service or a fuel). Options are equal when kind and value are.
 */
open class FilterOption(
    @JvmField val kind: FilterKind,
    @JvmField val value: String,
) {
    override fun equals(other: Any?): Boolean =
        other is FilterOption && other.kind == kind && other.value == value

    override fun hashCode(): Int = kind.hashCode() * 31 + value.hashCode()

    override fun toString(): String = "FilterOption(kind=$kind, value=$value)"
}

/**
 * A brand option: only one of them can be chosen at a time.
 */
class ExclusiveFilterOption(value: String) : FilterOption(FilterKind.BRAND, value)
