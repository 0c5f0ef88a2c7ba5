/*
 * Tracks one payment-status poll at a time under the object's lock, so results arriving on any
 * thread see consistent state. tryBeginPoll must succeed before a result counts. onPollSuccess or
 * onPollFailure then tells the caller what to do next, and cancel or markFinished end the cycle
 * for good.
 */
package com.pelritec.sdk.view.activity;

final class ScanCodePollingController {
    enum Decision {
        IGNORE,
        FINISH_SUCCESS,
        SCHEDULE_RETRY,
        STOP_POLLING
    }

    private int attempts;
    private boolean stopped;
    private boolean finished;
    private boolean polling = true;
    private boolean inFlight;

    /**
     * A result is ignored if no poll is in flight or if the controller has been cancelled or
     * finished.
     */
    final synchronized Decision onPollSuccess() {
        if (stopped || finished || !inFlight) {
            return Decision.IGNORE;
        }
        inFlight = false;
        polling = false;
        finished = true;
        return Decision.FINISH_SUCCESS;
    }

    final synchronized Decision onPollFailure() {
        if (stopped || finished || !inFlight) {
            return Decision.IGNORE;
        }
        inFlight = false;
        attempts++;
        // Attempts count failures only: failures 1 to 21 return SCHEDULE_RETRY, and the 22nd
        // returns STOP_POLLING.
        if (attempts >= 22) {
            polling = false;
            return Decision.STOP_POLLING;
        }
        return Decision.SCHEDULE_RETRY;
    }

    final synchronized void cancel() {
        stopped = true;
        polling = false;
        inFlight = false;
    }

    /**
     * Returns true only for the first call that finishes a controller that is neither stopped nor
     * finished.
     */
    final synchronized boolean markFinished() {
        if (stopped || finished) {
            return false;
        }
        finished = true;
        polling = false;
        inFlight = false;
        return true;
    }

    final synchronized boolean tryBeginPoll() {
        if (stopped || finished || !polling || inFlight || attempts >= 22) {
            return false;
        }
        inFlight = true;
        return true;
    }
}
