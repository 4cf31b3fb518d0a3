// Stand-in for the Google sign-in service on a device: the manifest entry that names the
// Credential Manager provider (see GoogleIdCredentialProvider). Nothing binds to it.
package standin.signin

import android.app.Service
import android.content.Intent
import android.os.IBinder

class GoogleIdProviderHolder : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
