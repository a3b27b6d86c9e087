/*
 * Routes an incoming Firebase push to handler groups by matching payload keys against each group's
 * server push tags. If no group matches, the chat group's default handler gets the push. One
 * shared instance is created by the holder object.
 */
package com.belrozo.videobox.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.belrozo.videobox.push.type.ZMPushHandleFactoryType
import us.zoom.proguard.ZmStringUtils

class PushDispatcher private constructor() {

    companion object {
        @JvmStatic
        val instance: PushDispatcher = SingletonHolder.getInstance()
    }

    object SingletonHolder {
        private val instance = PushDispatcher()

        fun getInstance(): PushDispatcher{
            return instance
        }
    }

    fun dispatch(context: Context, data: Map<String, String>, remoteMessage: RemoteMessage) {
        var isDispatch = false
        // A payload whose keys match tags from several types is handled by each of those types.
        // The break only ends the tag scan for the current type.
        for (type in ZMPushHandleFactoryType.values()) {
            for (key in type.strategyGroup.serverPushTagList) {
                if (!ZmStringUtils.isEmptyOrNull(key) && data.containsKey(key)) {
                    type.getStrategyGroup().handlePush(context, data, remoteMessage)
                    isDispatch = true
                    break
                }
            }
        }
        if (!isDispatch) {
            // The fallback only runs when CHAT's group is a ZMPushChatStrategyGroup. Otherwise an
            // unmatched push gets no handling.
            ZMPushHandleFactoryType.CHAT.strategyGroup.let {
                if (it is ZMPushChatStrategyGroup) {
                    it.handleChatDefaultPush(context, data, remoteMessage)
                }
            }
        }
    }

}
