/*
 * Status callback that completes its task source through TaskResults when a Status arrives, using
 * the Boolean given at construction as the result.
 */
package location;

import com.google.android.gms.common.api.Status;

import core.StatusCallbackStub;

import tasks.TaskSource;

import taskutil.TaskResults;

public final class StatusTaskCallback extends StatusCallbackStub {
  public final Object value;
  public final TaskSource callback;

  public StatusTaskCallback(Boolean result, TaskSource callback) {
    this.value = result;
    this.callback = callback;
  }

  @Override
  public final void onStatusReceived(Status status) {
    TaskResults.setResultOrError(status, value, callback);
  }
}
