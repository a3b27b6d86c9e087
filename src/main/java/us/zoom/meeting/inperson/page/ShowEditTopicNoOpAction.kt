/*
 * Singleton callback that does nothing when invoked.
 */
package us.zoom.meeting.inperson.page

internal object ShowEditTopicNoOpAction : () -> Unit {

    override fun invoke() = Unit

}
