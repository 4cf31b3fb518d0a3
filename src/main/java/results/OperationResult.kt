package results

/** How a save of the account details went. */
enum class OperationResult { SUCCESS, FAILURE }
