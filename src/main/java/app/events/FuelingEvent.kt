package app.events

/** Events of the fueling screens that FuelingErrorHandler turns into actions and messages. */
sealed interface FuelingEvent

/** The fueling needs the location permission asked for. */
data object AuthorizeRequested : FuelingEvent

/** The fueling screen is to be closed. */
data object CloseRequested : FuelingEvent

/** The backend could not be reached. */
data object ConnectionError : FuelingEvent

/** The fueling did not answer in time. */
data object TimeoutError : FuelingEvent

/** The backend refused with an extended error code (FuelingExtendedErrorCode), when it gave one. */
data class ExtendedError(@JvmField val errorCode: Int?) : FuelingEvent
