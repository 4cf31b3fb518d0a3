package app.settings

/** What the account screen tells AccountViewModel (ActionDispatcher kind 5). */
interface AccountEvent

/** The account screen asks for its inbox messages again. */
object AccountRefreshRequested : AccountEvent
