// Stands in for a library handler of a string value.
package app.handlers;

public interface TextHandler {
    void handle(String value);
}
