// Stands in for the image library's data fetcher of a content URI.
package streams;

public interface InputSource {}
