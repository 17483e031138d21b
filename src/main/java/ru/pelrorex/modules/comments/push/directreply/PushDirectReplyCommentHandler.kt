package ru.pelrorex.modules.comments.push.directreply

/** Handles the replies to a comment that the user writes in its push notification. */
object PushDirectReplyCommentHandler {
    var isRegistered = false
        private set

    fun init() {
        isRegistered = true
    }
}
