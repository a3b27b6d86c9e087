// Stands in for play-services-fido TokenBinding.UnsupportedTokenBindingStatusException (goes with ParsedHost).
package app.parcel;

public class HostParseException extends Exception {
    public HostParseException(String message) {
        super(message);
    }
}
