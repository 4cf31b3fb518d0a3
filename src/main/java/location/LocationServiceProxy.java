/*
 * Binder proxy for the location service; the constructor passes the binder, descriptor and code to
 * BaseProxy.
 */
package location;

import android.os.IBinder;

import binder.BaseProxy;

public final class LocationServiceProxy extends BaseProxy implements FusedLocationProviderCallback {
  public LocationServiceProxy(IBinder iBinder, String descriptor, int code) {
    super(iBinder, descriptor, code);
  }
}
