/*
 * Keeps two independent counters. A retry budget is spent by consumeRetry and refilled by
 * resetRetries. An attempt count picks the next delay, and recordAttempt never touches the budget.
 */
package app.retry;

public class DefaultRetryPolicy implements RetryPolicy {
    private final int maxRetries = 5;
    private int retriesLeft = maxRetries;
    private int attempts = 0;
    private long[] delays = new long[] { 2000, 5000, 5000, 5000 };

    @Override
    public boolean consumeRetry() {
        retriesLeft = retriesLeft - 1;
        // Starting from 5, the first five calls return true (4 down to 0) and the sixth returns
        // false at -1; after exhaust the next call sees -2.
        return retriesLeft >= 0;
    }

    @Override
    public void resetAttempts() {
        attempts = 0;
    }

    @Override
    public long nextDelay() {
        // Moves to the next delay every ten attempts, capped at the last entry.
        final int index = Math.min(attempts / 10, 3);
        // Attempts 0 to 9 give index 0 and 2000; 12 gives index 1 and 5000; 45 gives 4, capped to
        // 3, and 5000.
        return delays[index];
    }

    @Override
    public int getAttempts() {
        return attempts;
    }

    @Override
    public void recordAttempt() {
        attempts++;
    }

    @Override
    public void exhaust() {
        retriesLeft = -1;
    }

    @Override
    public void resetRetries() {
        retriesLeft = maxRetries;
    }
}
