// Stand-in for Google DataTransport's SynchronizationGuard (not on Maven Central): Section is a piece of work run under its lock.
package sync;

public interface SyncGuard {
    interface Section {
        Object call();
    }
}
