// Stand-in for Glide's ModelLoaderFactory (obfuscated d3.r_2): builds a loader, asking the registry for the loaders it wraps.
package d3;

public interface r_2 {
    q_2 build(w_2 registry);
}
