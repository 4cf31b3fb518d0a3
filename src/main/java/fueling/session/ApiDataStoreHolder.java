package fueling.session;

import common.LoginApi;

import coroutines.core.CoroutineDispatcher;

import scheduling.SchedulerDispatcher;

import checks.Preconditions;

/**
 * Holds the given dispatcher and data store.
 */
public final class ApiDataStoreHolder {
  public ApiDataStoreHolder(SchedulerDispatcher apiClient, LoginApi dataStore) {
    // Only dataStore is checked. apiClient is stored as given.
    Intrinsics.checkNotNull(dataStore, "dataStore");
    this.store = apiClient;
    this.preferences = dataStore;
  }

  public final CoroutineDispatcher store;
  public final LoginApi preferences;
}
