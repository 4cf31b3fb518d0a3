package app.delegates

/** How a snackbar message is shown: DEFAULT with the caller's duration, ERROR until dismissed. */
enum class MessageType {
    DEFAULT,
    ERROR,
}
