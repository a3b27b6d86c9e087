/*
 * Final fields hold three untyped values, null allowed; readers must cast each back to its own
 * type.
 */
package tuple;

/** Three values kept together. */
public class Tuple3 {
    public final Object first;
    public final Object second;
    public final Object third;

    public Tuple3(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
