package us.zoom.component.businessline.meeting.events

/**
 * Feature Display Event - Consolidated event class supporting multiple display actions
 *
 * Every event carries a SHOW, HIDE or TOGGLE action for the feature it stands for.
 */
sealed class ZmFeatureDisplayEvent {

    /**
     * Defines the display action types available for feature coordination
     */
    enum class Action {
        SHOW,
        HIDE,
        TOGGLE,
    }

    /**
     * The type of feature display action to perform
     */
    abstract val action: Action

    /**
     * The subclass type alone tells features apart, since each holds only its action. None is a
     * data class, so equal actions never make two events equal.
     */
    class SpeakerView(
        override val action: Action,
    ) : ZmFeatureDisplayEvent()

    class GalleryView(
        override val action: Action,
    ) : ZmFeatureDisplayEvent()

    class Plist(
        override val action: Action,
    ) : ZmFeatureDisplayEvent()

    class Chat(
        override val action: Action,
    ) : ZmFeatureDisplayEvent()
}
