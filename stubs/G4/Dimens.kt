// Stand-in for Compose UI's Int.sp as the packed text-unit value under an invented name (G4.Dimens.sp; see G4.a_2.z).
package G4

object Dimens {
    @JvmStatic
    fun sp(value: Int): Long = a_2.z(value)
}
