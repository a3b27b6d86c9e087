/*
 * Wraps a view that may be null so that callers can chain setters without null checks. Each
 * instance setter skips the call when the wrapped view is null and still returns the wrapper. The
 * static factories pick the wrapper type, and Text and Image add setters for text and images. Text
 * overrides the shared setters only to return Text, so that a chain keeps its text setters. The
 * static helpers apply the same null rule to bare views.
 */
package us.zoom.zmsg.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Null-safe, chainable setters for a view that may be missing from a layout. */
public class ZmViewWrapper<V extends View> {
    /**
     * May be null when the layout lacks the view; every setter checks it before use.
     */
    protected final V view;

    /**
     * Protected, so instances come only from the factories or from subclasses.
     */
    protected ZmViewWrapper(V view) {
        this.view = view;
    }

    public static ZmViewWrapper<View> ofView(View view) {
        return new ZmViewWrapper<>(view);
    }

    public static Text ofText(TextView view) {
        return new Text(view);
    }

    public static Image ofImage(ImageView view) {
        return new Image(view);
    }

    /** Sets the visibility of every non-null view given. */
    public static void setVisibility(int visibility, View... views) {
        for (View v : views) {
            if (v != null) {
                v.setVisibility(visibility);
            }
        }
    }

    /**
     * False for a null view and for both INVISIBLE and GONE.
     */
    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public ZmViewWrapper<V> setVisibility(int visibility) {
        if (view != null) view.setVisibility(visibility);
        return this;
    }

    public ZmViewWrapper<V> setContentDescription(CharSequence description) {
        if (view != null) view.setContentDescription(description);
        return this;
    }

    public ZmViewWrapper<V> setOnClickListener(View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
        return this;
    }

    public ZmViewWrapper<V> setEnabled(boolean enabled) {
        if (view != null) view.setEnabled(enabled);
        return this;
    }

    public static class Text extends ZmViewWrapper<TextView> {
        /**
         * Package-private, so code outside this package builds it through ofText.
         */
        Text(TextView view) {
            super(view);
        }

        public Text setText(CharSequence text) {
            if (view != null) view.setText(text);
            return this;
        }

        public Text setText(int resId) {
            if (view != null) view.setText(resId);
            return this;
        }

        /**
         * Narrows the return type so that ofText(tv).setVisibility(View.VISIBLE).setText(resId)
         * compiles; the base method would return a plain ZmViewWrapper, which has no setText.
         */
        @Override
        public Text setVisibility(int visibility) {
            super.setVisibility(visibility);
            return this;
        }

        @Override
        public Text setContentDescription(CharSequence description) {
            super.setContentDescription(description);
            return this;
        }

        @Override
        public Text setOnClickListener(View.OnClickListener listener) {
            super.setOnClickListener(listener);
            return this;
        }

        @Override
        public Text setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            return this;
        }
    }

    /**
     * Image keeps the base return types, so a chain that calls a shared setter first loses its
     * image setters.
     */
    public static class Image extends ZmViewWrapper<ImageView> {
        Image(ImageView view) {
            super(view);
        }

        public Image setImageDrawable(Drawable drawable) {
            if (view != null) view.setImageDrawable(drawable);
            return this;
        }

        public Image setImageResource(int resId) {
            if (view != null) view.setImageResource(resId);
            return this;
        }
    }
}
