// Stands in for play-services-fido TokenBinding.TokenBindingStatus, whose class file javac 17 rejects as invalid.
package app.parcel;

/**
 * Unlike TokenBindingStatus, this enum is not Parcelable.
 */
public enum ParsedHost {
    PRESENT("present"),
    SUPPORTED("supported"),
    NOT_SUPPORTED("not-supported");

    private final String value;

    ParsedHost(String value) {
        this.value = value;
    }

    public static ParsedHost fromString(String value) throws HostParseException {
        for (ParsedHost status : values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        throw new HostParseException("Token binding status " + value + " not supported");
    }

    @Override
    public String toString() {
        return value;
    }
}
