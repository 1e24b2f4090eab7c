package com.qiyukf.unicorn.api.msg;

/**
 * Stand-in for the Qiyu customer-service SDK (a service that can't be rebuilt): builds messages for
 * MessageService.
 */
public final class UnicornMessageBuilder {

    private UnicornMessageBuilder() {
    }

    /** A text message to the session with the given id. */
    public static String[] buildTextMessage(String sessionId, String text) {
        return new String[]{sessionId, text};
    }
}
