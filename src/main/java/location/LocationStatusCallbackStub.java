/*
 * Binder stub that answers transaction code 1 by reading a Status and a Location and completing
 * the task source through TaskResults; any other code returns false.
 */
package location;

import android.location.Location;
import android.os.Parcel;

import binder.BaseStub;

import com.google.android.gms.common.api.Status;

import tasks.TaskSource;

import taskutil.TaskResults;

public final class LocationStatusCallbackStub extends BaseStub {
  public final TaskSource callback;

  public LocationStatusCallbackStub(TaskSource callback) {
    super("com.google.android.gms.location.internal.ILocationStatusCallback", 3);
    this.callback = callback;
  }

  @Override
  public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
    if (code != 1) {
      return false;
    }
    // Status is read before location, and that order must match the order in which the two values
    // were written to the parcel.
    Status status = (Status) ParcelUtil.readParcelable(data, Status.CREATOR);
    Location location = (Location) ParcelUtil.readParcelable(data, Location.CREATOR);
    ParcelUtil.checkNoDataLeft(data);
    TaskResults.setResultOrError(status, location, callback);
    return true;
  }
}
