// Stands in for a library event carrying a string value.
package app.events;

public final class TextEvent {
    public final String value;

    public TextEvent(String value) {
        this.value = value;
    }
}
