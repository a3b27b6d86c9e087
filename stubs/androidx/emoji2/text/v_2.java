// Stand-in for a library-internal class filed as androidx.emoji2.text.v_2 (obfuscated), used as a value type only.
package androidx.emoji2.text;

public class v_2 {
}
