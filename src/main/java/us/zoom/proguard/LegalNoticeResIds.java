package us.zoom.proguard;

import us.zoom.videomeetings.R;

/**
 * The whiteboard legal notice texts: the prompt first, the explanation second.
 */
public final class LegalNoticeResIds {
    private LegalNoticeResIds() {
    }

    public static int[] get() {
        return new int[] {R.string.zm_legal_notice_question_whiteboard_260953,
                R.string.zm_legal_notice_explained_whiteboard_260953};
    }
}
