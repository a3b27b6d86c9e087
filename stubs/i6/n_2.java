// Stand-in for Firebase Realtime Database's internal RepoManager (obfuscated i6.n_2): one repo per app.
package i6;

public final class n_2 {
    public static final n_2 b = new n_2();

    private l_2 repo;

    /** The app's repo, created on first use. */
    public synchronized l_2 a() {
        if (repo == null) {
            repo = new l_2();
        }
        return repo;
    }
}
