package app.screens

/** One item of a section's icon row. */
data class ContentItem(val iconResId: Int)
