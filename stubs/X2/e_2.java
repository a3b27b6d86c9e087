// Stand-in for Glide's DataFetcher (obfuscated X2.e_2).
package X2;

public interface e_2 {
}
