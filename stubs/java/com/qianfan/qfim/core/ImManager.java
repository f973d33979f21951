// Stand-in for the IM SDK's manager: its local cache is the messages the sender stand-in keeps.
package com.qianfan.qfim.core;

public final class ImManager {
    /** Drops every message the IM client holds on the device. */
    public static void clearAll() {
        MessageSender.SENT.clear();
    }
}
