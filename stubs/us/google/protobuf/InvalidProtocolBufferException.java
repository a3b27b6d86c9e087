// Stand-in for the relocated protobuf runtime's parse error (us.google.protobuf = com.google.protobuf moved).
package us.google.protobuf;

/** Thrown when bytes do not hold the message they are parsed as. */
public class InvalidProtocolBufferException extends java.io.IOException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public InvalidProtocolBufferException(String description, Throwable cause) {
        super(description, cause);
    }
}
