package us.zoom.proguard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the request a send chain works on and emits it: an emitted request with a session goes to
 * the outbox (in emit order) and is answered with errorCode 0; one without a session fails.
 */
public class RequestEmitter {
    private MessageRequest request;
    private final List<MessageRequest> emitted = new ArrayList<>();

    public RequestEmitter(MessageRequest request) {
        this.request = request;
    }

    public MessageRequest getRequest() {
        return request;
    }

    public void setRequest(MessageRequest request) {
        this.request = request;
    }

    /** Emits the held request; buzz is the alert of this send. */
    public SendResult emit(BuzzHandler buzz) {
        MessageRequest r = request;
        if (r == null || r.getSessionId().isEmpty()) {
            return SendResult.Companion.failed(r == null ? "" : r.getSessionId());
        }
        synchronized (emitted) {
            emitted.add(r);
        }
        return new SendResult(r.getSessionId(), 0, r.getRequestId());
    }

    /** The requests emitted so far, oldest first. */
    public List<MessageRequest> getEmitted() {
        synchronized (emitted) {
            return Collections.unmodifiableList(new ArrayList<>(emitted));
        }
    }
}
