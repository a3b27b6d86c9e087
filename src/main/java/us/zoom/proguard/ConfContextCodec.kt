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

    /**
     * A user crosses as its instance (type, room), video user id, audio user id and native handle;
     * a list as the user count followed by the users. Bytes of another length decode to null.
     */
    private const val USER_SIZE = CONF_INST_SIZE + 24

    private fun putUser(buffer: ByteBuffer, user: UserInfo) {
        val info = user.confInstInfo.getRealInstInfo()
        val audUserId = (user as? UserInfoImpl)?.audUserId ?: user.userID
        buffer.putInt(info.confInstType).putInt(info.roomID)
            .putLong(user.userID).putLong(audUserId).putLong(user.nativeHandle)
    }

    private fun getUser(buffer: ByteBuffer): UserInfo {
        val confInstInfo = ConfInstInfo(buffer.int, buffer.int)
        return UserInfoImpl(confInstInfo, buffer.long, buffer.long, buffer.long)
    }

    fun encodeUser(user: UserInfo): ByteArray =
        ByteBuffer.allocate(USER_SIZE).also { putUser(it, user) }.array()

    fun decodeUser(bytes: ByteArray?): UserInfo? {
        if (bytes == null || bytes.size != USER_SIZE) {
            return null
        }
        return getUser(ByteBuffer.wrap(bytes))
    }

    fun encodeUsers(users: List<UserInfo>?): ByteArray {
        val list = users ?: emptyList()
        val buffer = ByteBuffer.allocate(4 + USER_SIZE * list.size).putInt(list.size)
        list.forEach { putUser(buffer, it) }
        return buffer.array()
    }

    fun decodeUserList(bytes: ByteArray?): List<UserInfo>? {
        if (bytes == null || bytes.size < 4) {
            return null
        }
        val buffer = ByteBuffer.wrap(bytes)
        val count = buffer.int
        if (count < 0 || bytes.size != 4 + USER_SIZE * count) {
            return null
        }
        return MutableList(count) { getUser(buffer) }
    }

    /** The user codec under the names the UI bridge calls it by. */
    fun serializeUsers(users: List<UserInfo>?): ByteArray = encodeUsers(users)

    fun deserializeUsers(bytes: ByteArray?): List<UserInfo>? = decodeUserList(bytes)

    fun deserializeUser(bytes: ByteArray?): UserInfo? = decodeUser(bytes)
}
