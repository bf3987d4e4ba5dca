package threading;

import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the HTTPDNS SDK's named thread factory (not served here), which NetworkMonitor
 * builds. Declarations only.
 */
public class NamedThreadFactory implements ThreadFactory {
    public NamedThreadFactory(String name) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        throw new UnsupportedOperationException();
    }
}
