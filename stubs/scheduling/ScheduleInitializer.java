// Stand-in for Google DataTransport's WorkInitializer (not on Maven Central): the event store whose contexts are scheduled again, and the scheduler.
package scheduling;

import persistence.EventStore;

public final class ScheduleInitializer {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public ScheduleInitializer(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
