// Stands in for the image library's URI loader, which opens content URIs through its Loader.
package loaders;

public final class ResultImpl implements DataFetcher {
    public final Loader loader;

    public ResultImpl(Loader loader) {
        this.loader = loader;
    }
}
