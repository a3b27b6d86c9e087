/*
 * Stateless singleton callback whose invocation has no effect.
 */
package us.zoom.meeting.inperson.page

internal object ShowLoadingNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
