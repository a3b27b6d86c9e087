// Stand-in for a no-argument Kotlin function type (obfuscated T7.a_2).
package T7;

public interface a_2 {
    Object invoke();
}
