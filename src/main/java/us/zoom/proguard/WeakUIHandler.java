package us.zoom.proguard;

import java.lang.ref.WeakReference;
import java.util.List;

/** Hands meeting UI commands to a screen it holds weakly, so the handler never keeps the screen alive. */
public abstract class WeakUIHandler<T> {
    protected WeakReference<T> mRef;

    protected WeakUIHandler(T target) {
        setTarget(target);
    }

    public void setTarget(T target) {
        mRef = target == null ? null : new WeakReference<>(target);
    }

    /** True when the command was handled. */
    public abstract <D> boolean handleUICommand(ConfUICommand<D> command);

    public abstract boolean onUserStatusChanged(int confId, int status, long userId, int result);

    public abstract boolean onUsersStatusChanged(int type, boolean status, int result, List<Long> users);
}
