// Stand-in for the Google sign-in service on a device, where the platform's Credential Manager
// (API 34 and later) asks Google Play services for a credential: under Robolectric the platform
// service never answers, so this shadow answers a Google ID token request with the credential of
// the sign-in stand-in (standin.signin.GoogleIdCredentialProvider). Other requests find none.
package standin.signin;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CredentialManager.class, minSdk = 34)
public class ShadowCredentialManager {
    private static final String SERVER_CLIENT_ID =
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID";

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        for (CredentialOption option : request.getCredentialOptions()) {
            if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(option.getType())) {
                String serverClientId = option.getCredentialRetrievalData().getString(SERVER_CLIENT_ID, "");
                GoogleIdTokenCredential credential = GoogleIdCredentialProvider.googleIdCredential(serverClientId);
                GetCredentialResponse response = new GetCredentialResponse(new Credential(credential.getType(), credential.getData()));
                executor.execute(() -> callback.onResult(response));
                return;
            }
        }
        executor.execute(() -> callback.onError(new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL,
                "Only Google ID tokens are offered")));
    }
}
