/*
 * Binder stub for the fused location provider callback interface. handleTransaction reads code 1
 * as a StatusResult and completes the task source, treats code 2 as a location-result
 * notification, and returns false for any other code. It casts itself to ResultCallbackStub to
 * read kind, callback and value.
 */
package location;

import android.os.Parcel;

import binder.BaseStub;

import locationapi.LocationCallbackHandle;

import tasks.TaskSource;

import taskutil.TaskResults;

public abstract class FusedLocationCallbackStub extends BaseStub implements FusedLocationProviderCallback {
  public FusedLocationCallbackStub() {
    super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 3);
  }

  @Override
  public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
    if (code == 1) {
      StatusResult statusResult = (StatusResult) ParcelUtil.readParcelable(data, StatusResult.CREATOR);
      ParcelUtil.checkNoDataLeft(data);
      ResultCallbackStub stub = (ResultCallbackStub) this;
      TaskSource callback = stub.callback;
      // Kind 0 completes the task with a null result; any other kind completes it with the stored
      // value.
      switch (stub.kind) {
        case 0:
          TaskResults.setResultOrError(statusResult.status, null, callback);
          break;
        default:
          TaskResults.setResultOrError(statusResult.status, stub.value, callback);
      }
    } else if (code != 2) {
      return false;
    } else {
      ResultCallbackStub stub = (ResultCallbackStub) this;
      // Only kind 0 holds a location callback handle; other kinds ignore code 2 but still report
      // it as handled.
      switch (stub.kind) {
        case 0:
          ((LocationCallbackHandle) stub.value).onLocationResult();
          break;
        default:
          break;
      }
    }
    return true;
  }
}
