package us.zoom.internal.jni.bean;

/** The presence of one contact as the engine reports it (jid with domain, presence code). */
public class NativePresenceInfoItem {
    public String _jid;
    public int _presence;

    public NativePresenceInfoItem(String jid, int presence) {
        _jid = jid;
        _presence = presence;
    }
}
