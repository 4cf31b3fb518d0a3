package app.tabs

/** The items listed on each tab page, by page index; a page without an entry lists nothing. */
data class TabsUiState(val pageItems: List<List<String>> = emptyList())
