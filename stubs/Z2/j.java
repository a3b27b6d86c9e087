// Stand-in for a Glide-internal class (obfuscated Z2.j) built from a Z2.m_2 and an androidx.emoji2.text.v_2.
package Z2;

import androidx.emoji2.text.v_2;

public class j {
    public final m_2 a;
    public final v_2 b;

    public j(m_2 first, v_2 second) {
        this.a = first;
        this.b = second;
    }
}
