// Stand-in for a Glide-internal class (obfuscated Z2.m_2), only handed to Z2.j.
package Z2;

public class m_2 {
}
