package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zimmsg.module.ZoomServiceHolder;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;

/**
 * Holds the request a send chain works on and emits it to the messenger, which adds it to its
 * session as a message (errorCode 0) or refuses it (a failed result).
 */
public class RequestEmitter {
    private MessageRequest request;

    public RequestEmitter(MessageRequest request) {
        this.request = request;
    }

    public MessageRequest getRequest() {
        return request;
    }

    public void setRequest(MessageRequest request) {
        this.request = request;
    }

    /** Emits the held request: its text and the paths of its files, images and videos; buzz is the alert of this send. */
    public SendResult emit(BuzzHandler buzz) {
        MessageRequest r = request;
        ZoomMessage sent = r == null ? null : ZoomServiceHolder.getMessenger().sendMessage(r.getSessionId(), r.getText(),
                pathsOf(r.getFiles()), pathsOf(r.getImages()), pathsOf(r.getVideos()));
        if (sent == null) {
            return SendResult.Companion.failed(r == null ? "" : r.getSessionId());
        }
        return new SendResult(r.getSessionId(), 0, r.getRequestId());
    }

    private static List<String> pathsOf(List<MessageAttachment> attachments) {
        List<String> paths = new ArrayList<>();
        for (MessageAttachment attachment : attachments) {
            paths.add(attachment.getPath());
        }
        return paths;
    }
}
