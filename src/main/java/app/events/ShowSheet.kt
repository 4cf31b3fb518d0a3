package app.events

/** The pump screen's bottom sheet is to be shown (a pump is chosen). */
data object ShowSheet
