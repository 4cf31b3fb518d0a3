/*
 * API client for location services. The static API descriptor, named LocationServices.API, pairs a
 * DispatchClientBuilder with a fresh ApiClientKey, and the constructor passes its arguments
 * unchanged to ApiClientBase.
 */
package location;

import android.app.Activity;
import android.content.Context;

import apibuilders.DispatchClientBuilder;

import apikeys.ApiClientKey;

import apis.ApiDescriptor;

import gmsapi.ApiClientBase;
import gmsapi.ApiOptions;
import gmsapi.ApiSettings;

import locationapi.FusedLocationProvider;

public final class LocationClient extends ApiClientBase implements FusedLocationProvider {
    public static final ApiDescriptor API;

    static {
        ApiClientKey clientSettings = new ApiClientKey();
        // Built once in the static initializer, so every client shares one descriptor and one key.
        API = new ApiDescriptor("LocationServices.API", new DispatchClientBuilder(8), clientSettings);
    }

    public LocationClient(Context context, Activity activity, ApiDescriptor api, ApiOptions clientSettings, ApiSettings connectionCallbacks) {
        super(context, activity, api, clientSettings, connectionCallbacks);
    }
}
