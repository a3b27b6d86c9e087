// Stand-in for Glide's UriLoader (obfuscated d3.C_2): loads local Uris through its fetcher factory.
package d3;

public class C_2 implements q_2 {
    public final B_2 a;

    public C_2(B_2 factory) {
        this.a = factory;
    }
}
