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
}
