// Stand-in for a one-argument Kotlin function type (obfuscated T7.c_2).
package T7;

public interface c_2 {
    Object invoke(Object p1);
}
