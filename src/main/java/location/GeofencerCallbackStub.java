/*
 * Binder stub for geofencer callbacks. Each of the three known transaction codes reads a status
 * code, maps it to a Status and completes the task source with a null result; any other code
 * returns false.
 */
package location;

import android.app.PendingIntent;
import android.os.Parcel;

import binder.BaseStub;

import com.google.android.gms.common.api.Status;

import tasks.TaskSource;

import taskutil.TaskResults;

public final class GeofencerCallbackStub extends BaseStub {
  public final TaskSource callback;

  public GeofencerCallbackStub(TaskSource callback) {
    super("com.google.android.gms.location.internal.IGeofencerCallbacks", 3);
    this.callback = callback;
  }

  @Override
  public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
    boolean handled = true;
    TaskSource callback = this.callback;
    // Codes outside 0 and 1000..1005 are reported as 13.
    int statusCode = 13;
    if (code == 1) {
      int receivedCode = data.readInt();
      // The string array is read only to consume it, so that the check for leftover data passes.
      data.createStringArray();
      ParcelUtil.checkNoDataLeft(data);
      // For example, 1003 is kept as the status code, while 5 or 1006 leave it at 13.
      if (receivedCode == 0 || (receivedCode >= 1000 && receivedCode < 1006)) {
        statusCode = receivedCode;
      }
      TaskResults.setResultOrError(new Status(statusCode, null, null, null), null, callback);
    } else if (code == 2) {
      int receivedCode = data.readInt();
      data.createStringArray();
      ParcelUtil.checkNoDataLeft(data);
      if (receivedCode == 0 || (receivedCode >= 1000 && receivedCode < 1006)) {
        statusCode = receivedCode;
      }
      TaskResults.setResultOrError(new Status(statusCode, null, null, null), null, callback);
    } else if (code != 3) {
      handled = false;
    } else {
      int receivedCode = data.readInt();
      // Code 3 carries a PendingIntent instead of a string array, and it is read so the parcel is
      // fully consumed.
      PendingIntent pendingIntent = (PendingIntent) ParcelUtil.readParcelable(data, PendingIntent.CREATOR);
      ParcelUtil.checkNoDataLeft(data);
      if (receivedCode == 0 || (receivedCode >= 1000 && receivedCode < 1006)) {
        statusCode = receivedCode;
      }
      TaskResults.setResultOrError(new Status(statusCode, null, null, null), null, callback);
    }
    return handled;
  }
}
