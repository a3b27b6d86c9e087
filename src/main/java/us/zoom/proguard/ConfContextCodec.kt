package us.zoom.proguard

import java.nio.ByteBuffer

/**
 * Turns a conference instance into the bytes that cross the native boundary and back: the
 * instance type and the room id, as two big-endian ints. Bytes of another length decode to null.
 */
object ConfContextCodec {
    private const val CONF_INST_SIZE = 8

    object ConfInstCodecImpl {
        @JvmStatic
        fun encode(confInstInfo: ConfInstInfo): ByteArray {
            val info = confInstInfo.getRealInstInfo()
            return ByteBuffer.allocate(CONF_INST_SIZE).putInt(info.confInstType).putInt(info.roomID).array()
        }

        @JvmStatic
        fun decode(bytes: ByteArray?): ConfInstInfo? {
            if (bytes == null || bytes.size != CONF_INST_SIZE) {
                return null
            }
            val buffer = ByteBuffer.wrap(bytes)
            return ConfInstInfo(buffer.int, buffer.int)
        }
    }

    /** This codec under the field name some Java wrappers read it by. */
    @JvmField
    val confInstCodecImpl: ConfContextCodec = this

    fun serializeConfInst(confInstInfo: ConfInstInfo): ByteArray = ConfInstCodecImpl.encode(confInstInfo)

    fun encode(confInstInfo: ConfInstInfo): ByteArray = ConfInstCodecImpl.encode(confInstInfo)

    fun encodeConfInst(confInstInfo: ConfInstInfo): ByteArray = ConfInstCodecImpl.encode(confInstInfo)

    fun decode(bytes: ByteArray?): ConfInstInfo? = ConfInstCodecImpl.decode(bytes)

    /** The same decoding under the second name some sinks call. */
    fun decode1(bytes: ByteArray?): ConfInstInfo? = ConfInstCodecImpl.decode(bytes)
}
