package us.zoom.proguard

import android.net.Uri

/** Files the user picked for an app page's file input (null: the pick was cancelled). */
class UploadEvent(val uris: Array<Uri>?)
