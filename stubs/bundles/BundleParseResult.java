// Stands in for the media library's bundleable type (an object restored from a Bundle).
package bundles;

public interface BundleParseResult {
}
