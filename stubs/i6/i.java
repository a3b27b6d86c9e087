// Stand-in for a Firebase Realtime Database repo task (obfuscated i6.i): kind 1 resumes the connection (goOnline), 0 interrupts it.
package i6;

public final class i implements Runnable {
    private final l_2 repo;
    private final int kind;

    public i(l_2 repo, int kind) {
        this.repo = repo;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            repo.resume();
        } else {
            repo.interrupt();
        }
    }
}
