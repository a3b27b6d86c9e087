// Stand-in for Compose UI's Int.sp as the packed text-unit value under an invented name (G4.Dimens.sp): the sp type (1) in bits 32-39, the float value in the low 32 bits.
package G4

object Dimens {
    @JvmStatic
    fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
