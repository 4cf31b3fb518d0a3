package app.fueling.usecase

import fueling.session.ApiDataStoreHolder
import fueling.session.DispenserAuthorizeJob
import fueling.session.StateCopyJob
import fueling.session.StateResetJob
import fueling.status.FuelingStatus
import kotlinx.coroutines.flow.first
import se.st1.st1mobility.feature.fueling.data.model.FuelingState

/*
 * The stored fueling session: one FuelingStatus in the holder's DataStore, whose transforms are the
 * jobs of fueling.session.
 */

/**
 * Clears the stored session (empty ids, start time 0) and returns the cleared status.
 */
@Suppress("UNCHECKED_CAST")
suspend fun readStoredSession(holder: ApiDataStoreHolder): FuelingStatus =
    holder.preferences.updateData(StateResetJob(2, null) as suspend (FuelingStatus) -> FuelingStatus)

/**
 * The stored session, or null when no fueling process is stored.
 */
suspend fun readSession(holder: ApiDataStoreHolder): FuelingStatus? =
    holder.preferences.data.first().takeIf { it.fuelingProcessId.isNotEmpty() }

/**
 * Moves the stored session to state; the start time is stamped when the dispenser is authorized.
 */
@Suppress("UNCHECKED_CAST")
suspend fun storeState(holder: ApiDataStoreHolder, state: FuelingState): FuelingStatus =
    holder.preferences.updateData(DispenserAuthorizeJob(state, null) as suspend (FuelingStatus) -> FuelingStatus)

/**
 * Stores the ids, station and redirect URL of session, keeping the stored state and start time.
 */
@Suppress("UNCHECKED_CAST")
suspend fun saveSession(holder: ApiDataStoreHolder, session: FuelingStatus): FuelingStatus =
    holder.preferences.updateData(StateCopyJob(session, null) as suspend (FuelingStatus) -> FuelingStatus)
