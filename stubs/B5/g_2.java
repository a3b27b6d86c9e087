// Stand-in for the event bus subscriber annotation (obfuscated B5.g_2): marks one-argument methods that receive posted events.
package B5;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface g_2 {
}
