// Stand-in for Glide's ModelLoader (obfuscated d3.q_2): a loader made by a d3.r_2 factory.
package d3;

public interface q_2 {
}
