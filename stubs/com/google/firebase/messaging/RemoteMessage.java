// Stand-in for Firebase Cloud Messaging's RemoteMessage (library not served): a push's id, sender and data map.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String messageId;
    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String messageId, String from, Map<String, String> data) {
        this.messageId = messageId;
        this.from = from;
        this.data = Collections.unmodifiableMap(new HashMap<>(data == null ? Collections.emptyMap() : data));
    }

    public String getMessageId() {
        return messageId;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
