package us.zoom.proguard

import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** Encodes a business-line message's payload into bytes for another process. */
object MessageParamEncoder {
    @JvmStatic
    fun encode(param: Serializable): ByteArray =
        ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(param) } }.toByteArray()
}
