// Stand-in for an obfuscated function that gives an item its int sort key (M3.u_2).
package M3;

public interface u_2 {
    int b(Object item);
}
