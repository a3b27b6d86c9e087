// Stands in for the image library's model loader factory.
package loaders;

public interface ModelLoader {
    DataFetcher build(LoaderRegistry registry);
}
