// Stands in for the media library's merged Bundleable.Creator (the kind picks the type it restores).
package bundling;

public final class Bundler {
    public final int kind;

    public Bundler(int kind) {
        this.kind = kind;
    }
}
