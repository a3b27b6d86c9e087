// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served): plain e-mail/password sign-in with accounts kept in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import Z5.G_2;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    /** Id-token listeners. */
    public final List<Object> d = new CopyOnWriteArrayList<>();
    /** Tenant id (null: the project's default user pool). */
    public String i;
    /** Custom auth domain (null: the project's default). */
    public String m;

    /** Accounts per tenant: "tenant/email" → {uid, password}. */
    private final Map<String, String[]> accounts = new HashMap<>();
    private AuthResult currentUser;
    private int nextUid = 1;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return new G_2(this, email, password, 0).f0(this, i, m);
    }

    /** Signs in an existing account of the tenant. */
    public synchronized Task<AuthResult> signIn(String tenantId, String email, String password) {
        String[] account = accounts.get(accountKey(tenantId, email));
        if (account == null) {
            return Tasks.forException(new FirebaseException("There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!account[1].equals(password)) {
            return Tasks.forException(new FirebaseException("The password is invalid or the user does not have a password."));
        }
        currentUser = new AuthResult(account[0], email);
        return Tasks.forResult(currentUser);
    }

    /** Creates an account of the tenant and signs it in. */
    public synchronized Task<AuthResult> createUser(String tenantId, String email, String password) {
        String key = accountKey(tenantId, email);
        if (accounts.containsKey(key)) {
            return Tasks.forException(new FirebaseException("The email address is already in use by another account."));
        }
        String uid = "uid" + nextUid++;
        accounts.put(key, new String[]{uid, password});
        currentUser = new AuthResult(uid, email);
        return Tasks.forResult(currentUser);
    }

    private static String accountKey(String tenantId, String email) {
        return (tenantId == null ? "" : tenantId) + "/" + email.trim().toLowerCase();
    }
}
