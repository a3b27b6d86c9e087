// Stand-in for a library-internal factory interface (obfuscated u3.a_2).
package u3;

public interface a_2 {
    Object create();
}
