/*
 * Contract for a retry budget plus an attempt count that drives delays.
 */
package app.retry;

public interface RetryPolicy {
    boolean consumeRetry();
    void recordAttempt();
    int getAttempts();
    long nextDelay();
    void resetAttempts();
    void exhaust();
    void resetRetries();
}
