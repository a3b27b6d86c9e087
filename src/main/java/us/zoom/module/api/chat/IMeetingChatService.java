package us.zoom.module.api.chat;

/** The in-meeting chat module's service. */
public interface IMeetingChatService extends ICommonChatService {
}
