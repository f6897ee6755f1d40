// Stand-in for Google DataTransport's WorkScheduler (not on Maven Central): schedules the upload of a context's events.
package scheduling;

import delivery.DeliveryContext;

public interface WorkScheduler {
    void schedule(DeliveryContext context, int attemptNumber);
}
