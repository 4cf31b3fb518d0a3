package filters

/**
 * What a station filter looks at. The analytics event reports each kind under its lower-case name.
 */
enum class FilterKind {
    BRAND,
    SERVICE,
    FUEL,
}
