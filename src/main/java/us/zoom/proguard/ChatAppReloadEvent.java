package us.zoom.proguard;

/** Posted on the app event bus when the user asks a chat app message to reload. */
public final class ChatAppReloadEvent {
}
