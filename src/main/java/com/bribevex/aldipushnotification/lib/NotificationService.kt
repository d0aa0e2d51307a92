package com.bribevex.aldipushnotification.lib

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import handler.FallbackMessageHandler
import handler.PrimaryMessageHandler

class NotificationService : FirebaseMessagingService() {
    /**
     * Lazy, so each handler is built on first use rather than when the service starts.
     */
    val fallbackHandler by lazy { FallbackMessageHandler() }
    val primaryHandler by lazy { PrimaryMessageHandler() }

    // The primary handler gets the message first; the fallback only sees what it did not handle.
    override fun onMessageReceived(message: RemoteMessage) {
        if (primaryHandler.handle(this, message)) return
        fallbackHandler.handle(this, message)
    }

    /**
     * Both handlers receive every new token, fallback first, regardless of which one handles
     * messages.
     */
    override fun onNewToken(token: String) {
        fallbackHandler.handleToken(this, token)
        primaryHandler.handleToken(this, token)
    }
}
