/*
 * Holds one session's id, an attempt counter starting at zero, and an active flag that starts true
 * and cannot be set back once cleared. The session does no locking itself; SessionTracker calls it
 * under its own lock, and the first increment returns 1.
 */
package com.pelritec.sdk.utils.report;

final class ReportSession {
    private final String sessionId;
    private boolean active = true;
    private int attemptCount;

    ReportSession(String sessionId) {
        this.sessionId = sessionId;
    }

    final String getSessionId() {
        return sessionId;
    }

    final int getAttemptCount() {
        return attemptCount;
    }

    final void deactivate() {
        this.active = false;
    }

    final boolean isActive() {
        return active;
    }

    final int incrementAttemptCount() {
        return ++this.attemptCount;
    }
}
