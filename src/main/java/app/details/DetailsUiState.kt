package app.details

/** The details card: a title and its lines. */
data class DetailsUiState(val title: String = "", val lines: List<String> = emptyList())
