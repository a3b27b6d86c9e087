// Stands in for the image library's model loader handed out by a loader factory.
package loaders;

public interface DataFetcher {}
