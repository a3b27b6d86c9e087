package us.zoom.proguard;

/** A member picked for an @-mention: the member's JID and the label shown in the text. */
public class AtMemberInfo {
    private final String jid;
    private final String label;

    public AtMemberInfo(String jid, String label) {
        this.jid = jid;
        this.label = label;
    }

    public String getJid() {
        return jid;
    }

    public String getLabel() {
        return label;
    }
}
