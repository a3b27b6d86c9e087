package us.zoom.proguard

/** What the passcode/name dialog asks for, and whether the last passcode was wrong. */
class PasscodeParam(
    val wrongPassword: Boolean,
    val needInputName: Boolean,
    val needPassword: Boolean,
    val guestUserName: String,
) {
    fun isPasscodeIncorrect(): Boolean = wrongPassword
    fun isNameRequired(): Boolean = needInputName
    fun isPasscodeRequired(): Boolean = needPassword
    fun getScreenName(): String = guestUserName
}
