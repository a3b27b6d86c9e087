/*
 * Index callback that ignores the clicked index, used where no reaction is needed.
 */
package us.zoom.prism.compose.widgets.dialog

internal object SingleSelectIndexNoOpAction : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
