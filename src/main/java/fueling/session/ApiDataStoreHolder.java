/*
 * Pairs a coroutine dispatcher with a DataStore of FuelingStatus in two public final fields that
 * are set once, when the holder is constructed.
 */
package fueling.session;

import androidx.datastore.core.DataStore;

import fueling.status.FuelingStatus;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds the given dispatcher and data store.
 */
public final class ApiDataStoreHolder {
  public ApiDataStoreHolder(CoroutineDispatcher apiClient, DataStore<FuelingStatus> dataStore) {
    // Only the data store is null-checked; the dispatcher is stored exactly as passed.
    Intrinsics.checkNotNull(dataStore, "dataStore");
    this.store = apiClient;
    this.preferences = dataStore;
  }

  public final CoroutineDispatcher store;
  public final DataStore<FuelingStatus> preferences;
}
