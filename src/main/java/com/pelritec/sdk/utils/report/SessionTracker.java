/*
 * Tracks at most one current session, with every method synchronized on the tracker. Starting a
 * session deactivates the previous one, so older holders fail isCurrent. nextAttempt returns -1
 * for a session that is not current, and otherwise the incremented count starting at 1.
 */
package com.pelritec.sdk.utils.report;

final class SessionTracker {
    private ReportSession currentSession;

    final synchronized ReportSession newSession(String sessionId) {
        if (currentSession != null) {
            currentSession.deactivate();
        }
        currentSession = new ReportSession(sessionId);
        return currentSession;
    }

    final synchronized boolean isCurrent(ReportSession session) {
        return session != null && session == currentSession && session.isActive();
    }

    final synchronized int nextAttempt(ReportSession session) {
        if (!isCurrent(session)) {
            return -1;
        }
        return session.incrementAttemptCount();
    }

    final synchronized void endSession(ReportSession session) {
        // Ending a session that is not current, or is null, changes nothing.
        if (isCurrent(session)) {
            session.deactivate();
            currentSession = null;
        }
    }
}
