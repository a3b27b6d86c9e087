package com.belrozo.videobox.confapp.gr;

/**
 * The webinar backstage (green room): whether this user is in it.
 */
public final class GRMgr {
    private static final GRMgr INSTANCE = new GRMgr();
    private boolean inGR;

    public static GRMgr getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isInGR() {
        return inGR;
    }

    public synchronized void setInGR(boolean inGR) {
        this.inGR = inGR;
    }
}
