package us.zoom.proguard;

import android.view.ViewGroup;

import us.zoom.zmsg.view.mm.thread.SessionModel;
import us.zoom.zmsg.view.mm.thread.ThreadsBodyPresenter;

/** What the alerts above a threads list share: the container their views go in, the chat and its screen. */
public interface AlertContext {
    ViewGroup getContainer();

    MessageItemData getMessengerInst();

    SessionModel getSessionModel();

    ThreadsCallbacks getCallbacks();

    ThreadsBodyPresenter<?> getPresenter();
}
