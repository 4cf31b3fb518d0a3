package app.overview

/**
 * The overview: resource is null while loading, a failure when loading failed, a success once
 * items are there. The sheet with sheetItems is shown while showSheet is set.
 */
data class OverviewUiState(
    val resource: Result<Unit>? = null,
    val items: List<String> = emptyList(),
    val isLoggedIn: Boolean = false,
    val showSheet: Boolean = false,
    val sheetItems: List<String> = emptyList(),
)
