// Stand-in for a two-argument Kotlin function type (obfuscated T7.e_2).
package T7;

public interface e_2 {
    Object invoke(Object p1, Object p2);
}
