package ui.sheet

/** Where the last drag moved the sheet; SheetSnapJob reads the ordinal (0 snaps down, 2 snaps up). */
enum class SheetDirection {
    DOWN,
    NONE,
    UP,
}

/** Whether the sheet is being dragged. */
enum class SheetState {
    NONE,
    MOVING,
    STOPPED,
}

/** The anchor the sheet rests at, reported to the sheet's status callback. */
enum class SheetPosition {
    EXPANDED,
    PEEKING,
    OTHER,
}
