package errors

/** The rank ErrorOrderedBase compares by; it has one value, so every instance ranks the same. */
enum class ErrorType { ERROR }
