/*
 * Static pass-throughs to RegexUtil for replacing and searching with a regular expression, each
 * logging its arguments first.
 */
package us.zoom.reflection.utils;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.base.boost.RegexSearchResult;
import com.belrozo.base.boost.RegexUtil;

import us.zoom.proguard.Logger2;

@Keep
public class RegexReflection {
    private static final String TAG = "RegexReflection";

    @CheckResult
    @Nullable
    public static String regexReplace(@NonNull String content, @NonNull String regex,
            @NonNull String newString) {
        // The full content, pattern and replacement are written to the info log before the call.
        Logger2.info(TAG, "[regexReplace] is called, content=%s, regex=%s, replacement=%s", content,
                regex, newString);

        // The result comes straight from RegexUtil and may be null, as the annotation allows, so
        // callers must check it.
        return RegexUtil.regexReplace(content, regex, newString);
    }

    @CheckResult
    @Nullable
    public static RegexSearchResult regexSearch(@NonNull String content, @NonNull String regex) {
        Logger2.info(TAG, "[regexSearch] is called, content=%s, regex=%s", content, regex);
        return RegexUtil.regexSearch(content, regex);
    }
}
