/*
 * Plain holder for a reaction type, a timestamp and a user field.
 */
package app.lantara;

import app.dispatch.ActionRunnable;
import us.zoom.sdk.SDKEmojiReactionType;

public final class ReactionEntry {
    public ActionRunnable user;
    public long timestamp;
    public SDKEmojiReactionType type;
}
