// Stands in for the component library's lazily created shared registrar instance.
package providers;

public final class SingletonHolder {
    public static volatile SingletonHolder instance;
    public final int kind;

    public SingletonHolder(int kind) {
        this.kind = kind;
    }
}
