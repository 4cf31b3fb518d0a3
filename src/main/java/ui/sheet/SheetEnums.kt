package ui.sheet

/** Whether the sheet is moving: STOPPED once a drag ends, so SheetSnapJob may snap it. */
enum class SheetState {
    NONE,
    STOPPED,
}

/** The direction of the last drag, by ordinal: DOWN collapses, UP expands. */
enum class SheetDirection {
    DOWN,
    NONE,
    UP,
}

/** Where the sheet rests: at an anchor (EXPANDED, PEEKING) or anywhere else (OTHER). */
enum class SheetPosition {
    EXPANDED,
    PEEKING,
    OTHER,
}
