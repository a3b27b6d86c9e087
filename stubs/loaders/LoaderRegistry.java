// Stands in for the image library's registry that factories use to build loaders.
package loaders;

public interface LoaderRegistry {}
