/*
 * A Timber tree that keeps every log line in one shared in-memory list, through a single static
 * instance.
 */
package app.valvotec.util;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class MemoryLogTree extends Timber.Tree {
    public static final MemoryLogTree instance = new MemoryLogTree();
    public static final LinkedList<String> messages = new LinkedList<>();

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        LinkedList<String> linkedList = messages;
        // Priority 6, tag "Net", message "fail" and no throwable give "[6] - [Net] - fail - ". A
        // null tag prints as "null".
        StringBuilder line = new StringBuilder("[").append(priority).append("] - [").append(tag).append("] - ").append(message).append(" - ");
        String causeMessage = null;
        if (throwable != null) {
            causeMessage = throwable.getMessage();
        }
        // The list is never trimmed, so it grows with every log call.
        synchronized (linkedList) {
            linkedList.add(line.append(causeMessage == null ? "" : causeMessage).toString());
        }
    }
}
