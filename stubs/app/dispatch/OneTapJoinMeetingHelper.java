// Stands in for merged library lambdas; kind 0 is the player's deferred release of a pre-acquired DRM session, kind 7 a carousel's keyline refresh after a resize.
package app.dispatch;

public final class OneTapJoinMeetingHelper implements Runnable {
    public final Object target;
    public final int kind;

    public OneTapJoinMeetingHelper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                RequestHandle handle = (RequestHandle) target;
                if (handle.cancelled) {
                    return;
                }
                if (handle.session != null) {
                    handle.session.release(handle.request);
                }
                handle.owner.pendingHandles.remove(handle);
                handle.cancelled = true;
                return;
            }
            case 7: {
                // Re-setting the alignment drops the cached keylines and requests a new layout.
                com.google.android.material.carousel.CarouselLayoutManager layoutManager =
                        (com.google.android.material.carousel.CarouselLayoutManager) target;
                layoutManager.setCarouselAlignment(layoutManager.getCarouselAlignment());
                return;
            }
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
