/*
 * Pairs a command's type, wrapped in Info, with its data; ConfUIEventHelper routes on
 * getInfo().getType().
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

/** A meeting UI command: its type and the data it carries. */
public class ConfUICommand<T> {
    /** What a command is. */
    public static final class Info {
        private final ZmConfUICmdType type;

        public Info(ZmConfUICmdType type) {
            this.type = type;
        }

        public ZmConfUICmdType getType() {
            return type;
        }
    }

    private final Info info;
    private final T data;

    public ConfUICommand(ZmConfUICmdType type, T data) {
        this.info = new Info(type);
        this.data = data;
    }

    public Info getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // Null data shows as the type followed by ": null".
        return info.getType() + ": " + data;
    }
}
