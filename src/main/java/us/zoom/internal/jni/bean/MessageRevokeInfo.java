package us.zoom.internal.jni.bean;

/**
 * A chat message that was deleted: its id and who deleted it (0 none, 1 self, 2 host, 3 DLP).
 */
public class MessageRevokeInfo {
    public String msgId;
    public int deleteBy;

    public MessageRevokeInfo(String msgId, int deleteBy) {
        this.msgId = msgId;
        this.deleteBy = deleteBy;
    }
}
