package us.zoom.proguard;

/**
 * The meeting chat kept in team chat: the group named by the "groupId" argument, headed by its id.
 */
public class GroupChatFragment extends ChatFragment {
    @Override
    protected String buildTranscript() {
        String groupId = getArguments() == null ? null : getArguments().getString("groupId");
        return (groupId == null ? "" : groupId + "\n\n") + super.buildTranscript();
    }
}
