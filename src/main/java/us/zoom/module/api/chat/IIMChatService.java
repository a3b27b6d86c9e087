package us.zoom.module.api.chat;

/** The team-chat (IM) module's service. */
public interface IIMChatService extends ICommonChatService {
}
