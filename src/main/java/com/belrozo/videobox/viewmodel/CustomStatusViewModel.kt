package com.belrozo.videobox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import us.zoom.proguard.MessageItemData

/** Base of the profile screens' view models: the application and the messenger instance they work with. */
open class CustomStatusViewModel(
    application: Application,
    val inst: MessageItemData
) : AndroidViewModel(application)
