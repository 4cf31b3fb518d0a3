package results

/** How a change of a marketing consent went. */
enum class VerificationResult { SUCCESS, FAILURE }
