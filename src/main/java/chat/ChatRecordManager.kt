package chat

/** The chat records the app keeps on the device: each message's delivery status and the count of new messages. */
object ChatRecordManager {
    /**
     * Clears the delivery statuses held in memory.
     */
    fun clearMessages() = MessageReceiptHandler.INSTANCE.clear()

    /**
     * Resets the count of new messages only.
     */
    fun clearConversations() = MessageRemindManager.INSTANCE.clear()
}
