package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** Round avatar of a contact; without a picture it shows the initials of the name. */
public class AvatarView extends AppCompatTextView {
    public AvatarView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Shows the first letters of the first two words of the name; a null or blank name clears it. */
    public void setName(String name) {
        StringBuilder initials = new StringBuilder();
        if (name != null) {
            for (String word : name.trim().split("\\s+")) {
                if (!word.isEmpty() && initials.length() < 2) {
                    initials.appendCodePoint(Character.toUpperCase(word.codePointAt(0)));
                }
            }
        }
        setText(initials.toString());
        setContentDescription(name);
    }

    /** Shows the avatar the parameters describe: the initials of its name. */
    public void setAvatar(AvatarViewParams params) {
        if (params == null) {
            setName(null);
            return;
        }
        setName(params.getName());
        if (params.getAccessibilityName() != null) {
            setContentDescription(params.getAccessibilityName());
        }
    }

    /** What an avatar shows: its kind, whether it is drawn round, the picture path, the name and the contact. */
    public static class AvatarViewParams {
        private final int type;
        private final boolean round;
        private String path = "";
        private String name;
        private String accessibilityName;
        private String buddyJid;

        public AvatarViewParams(int type, boolean round) {
            this.type = type;
            this.round = round;
        }

        public AvatarViewParams setPath(String path) {
            this.path = path;
            return this;
        }

        /** The name the initials come from, and the one read out for accessibility. */
        public AvatarViewParams setName(String name, String accessibilityName) {
            this.name = name;
            this.accessibilityName = accessibilityName;
            return this;
        }

        public AvatarViewParams setBuddyJid(String buddyJid) {
            this.buddyJid = buddyJid;
            return this;
        }

        public String getName() {
            return name;
        }

        public String getAccessibilityName() {
            return accessibilityName;
        }
    }
}
