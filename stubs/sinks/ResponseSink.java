// Stands in for the image library's cache-key updater (adds an option value to a digest).
package sinks;

import java.security.MessageDigest;

public interface ResponseSink {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
