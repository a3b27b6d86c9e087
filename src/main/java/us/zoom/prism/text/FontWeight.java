/*
 * Marker annotation with no elements, kept only in source, not in class files.
 */
package us.zoom.prism.text;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FontWeight {
}
