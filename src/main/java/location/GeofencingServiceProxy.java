/*
 * Binder proxy for the geofencing service that passes its binder, descriptor and code straight to
 * BaseProxy.
 */
package location;

import android.os.IBinder;

import binder.BaseProxy;

public final class GeofencingServiceProxy extends BaseProxy {
  public GeofencingServiceProxy(IBinder iBinder, String descriptor, int code) {
    super(iBinder, descriptor, code);
  }
}
