package app.ui4

/** The state of one list item, made afresh by ItemFactory for each item. */
class ItemState
