package app.settings

/*
 * Reads of the account details content that AccountDetailsUiState carries no field for: the state
 * holds no address, read-only mode, consent list or link subtitles, so these read as absent.
 */

/** Not read-only: deletion stays offered, as on AccountDetailsScreen. */
val AccountDetailsUiState.isReadOnly: Boolean get() = false

val AccountDetailsUiState.address: String? get() = null

val AccountDetailsUiState.consents: List<String>? get() = null

val AccountDetailsUiState.primaryLinkSubtitle: String? get() = null

val AccountDetailsUiState.secondaryLinkSubtitle: String? get() = null
