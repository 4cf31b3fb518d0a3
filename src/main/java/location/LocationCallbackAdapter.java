/*
 * Location callback stub that, on each location result, dispatches a DispatchNotifier built around
 * itself onto the delegate's task.
 */
package location;

import locationapi.LocationCallbackStubBase;

import notifiers.DispatchNotifier;

public final class LocationCallbackAdapter extends LocationCallbackStubBase {
  public final TaskCompletionSource delegate;

  public LocationCallbackAdapter(TaskCompletionSource delegate) {
    super("com.google.android.gms.location.ILocationCallback", 3);
    this.delegate = delegate;
  }

  @Override
  public final void onLocationResult() {
    delegate.getTask().dispatch(new DispatchNotifier(20, this));
  }
}
