/*
 * Collects sign-in settings in public mutable fields and turns them into a GoogleSignInOptions in
 * build, which first adjusts the scope set and then passes every field to the constructor.
 */
package google.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class SignInOptionsBuilder {
    public boolean idTokenRequested;
    public Account account;
    public boolean serverAuthRequested;
    public boolean forceCodeForRefreshToken;
    public String serverClientId;
    public String hostedDomain;
    public String logSessionId;
    public HashMap extensions;
    public HashSet scopes;

    public SignInOptionsBuilder() {
        scopes = new HashSet();
        extensions = new HashMap();
    }

    // leaves the scope set and extensions unset
    public SignInOptionsBuilder(int ignored) {}

    /**
     * build edits this.scopes in place, so changes persist across repeated builds, and the list
     * passed on follows HashSet iteration order.
     */
    public final GoogleSignInOptions build() {
        // When q is present, p is dropped, so the two never reach the options together.
        if (this.scopes.contains(GoogleSignInOptions.q)) {
            Scope scope = GoogleSignInOptions.p;
            if (this.scopes.contains(scope)) {
                this.scopes.remove(scope);
            }
        }
        boolean idTokenRequested = this.idTokenRequested;
        HashSet scopes = this.scopes;
        // o is added when an id token is requested and either no account is set or the set already
        // holds scopes; with an account and an empty set it stays empty.
        if (idTokenRequested && (this.account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.o);
        }
        ArrayList scopeArrayList = new ArrayList(scopes);
        Account account = this.account;
        boolean idTokenRequested2 = this.idTokenRequested;
        return new GoogleSignInOptions(3, scopeArrayList, account, idTokenRequested2, this.serverAuthRequested, this.forceCodeForRefreshToken, this.serverClientId, this.hostedDomain, this.extensions, this.logSessionId);
    }
}
