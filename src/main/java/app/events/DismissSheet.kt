package app.events

/** The pump screen's bottom sheet was closed while a pump is chosen. */
data object DismissSheet
