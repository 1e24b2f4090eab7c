package com.qiyukf.unicorn.api.msg;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Qiyu customer-service SDK (a service that can't be rebuilt). With no service to
 * deliver to, sent messages are kept in memory as an outbox.
 */
public final class MessageService {

    private static final List<String[]> OUTBOX = new ArrayList<>();

    private MessageService() {
    }

    /** Queues a message from UnicornMessageBuilder. */
    public static void sendMessage(String[] message) {
        OUTBOX.add(message);
    }
}
