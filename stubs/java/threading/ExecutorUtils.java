/*
 * Each executor method throws UnsupportedOperationException and the delegate is dropped, unlike a
 * working ExecutorService, which runs submitted tasks.
 */
package threading;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the HTTPDNS SDK's executor wrapper (not served here), which NetworkMonitor builds.
 * Declarations only.
 */
public final class ExecutorUtils {
    public static class WrappedExecutorService extends AbstractExecutorService {
        public WrappedExecutorService(ExecutorService delegate) {
        }

        @Override
        public void shutdown() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<Runnable> shutdownNow() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isShutdown() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isTerminated() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void execute(Runnable command) {
            throw new UnsupportedOperationException();
        }
    }
}
