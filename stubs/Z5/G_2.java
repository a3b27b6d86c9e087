// Stand-in for Firebase Auth's internal e-mail/password call wrapper (obfuscated Z5.G_2): kind 1 creates the account (createUserWithEmailAndPassword), 0 signs in.
package Z5;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public final class G_2 {
    private final String email;
    private final String password;
    private final int kind;

    /** auth is the instance the call is made for; f0 is handed it again. */
    public G_2(FirebaseAuth auth, String email, String password, int kind) {
        this.email = email;
        this.password = password;
        this.kind = kind;
    }

    /** Runs the call for the given tenant; the custom domain only names where a real service would be reached. */
    public Task<AuthResult> f0(FirebaseAuth target, String tenantId, String customDomain) {
        if (kind == 1) {
            return target.createUser(tenantId, email, password);
        }
        return target.signIn(tenantId, email, password);
    }
}
