package app.ui4

/** A content block kept in the composition by ComposableItem, holding the content it was made from. */
class RememberedBlock(val content: Function1<Any?, Any?>)
