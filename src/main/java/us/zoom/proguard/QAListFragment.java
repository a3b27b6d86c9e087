package us.zoom.proguard;

/**
 * The webinar Q&A screen of the older layout.
 */
public class QAListFragment extends QAFragment {
}
