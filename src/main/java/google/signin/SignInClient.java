/*
 * Extends ApiClient with a synchronized availability check whose result is cached in a static
 * field, so every instance in the process shares one answer.
 */
package google.signin;

import R3.e_2;

import android.app.Activity;
import android.content.Context;

import api.ApiClient;
import api.ApiSettings;
import api.ClientOptions;
import app.ui.composables.ModuleVersions;
import common.ApiSpec;

public final class SignInClient extends ApiClient {

    // 1 = not checked yet; 2, 3 and 4 are the cached check results
    public static int availability = 1;

    public SignInClient(Context context, Activity activity, ApiSpec api, ClientOptions options, ApiSettings settings) {
        super(context, activity, api, options, settings);
    }

    /**
     * The check runs only while availability is still 1; afterwards each call returns the cached
     * 2, 3 or 4 without recomputing.
     */
    public final synchronized int checkAvailability() {
        if (availability == 1) {
            Context context = this.context;
            e_2 googleApi = e_2.d;
            int g = googleApi.b(12451000, context);

            // A zero from b gives 4; otherwise the result is 3 only when a returns null and the
            // fallback auth module's local version is nonzero, else 2.
            if (g == 0) {
                availability = 4;
            } else if (googleApi.a(context, null, g) == null
                    && ModuleVersions.localVersion(context, "com.google.android.gms.auth.api.fallback") != 0) {
                availability = 3;
            } else {
                availability = 2;
            }
        }
        return availability;
    }
}
