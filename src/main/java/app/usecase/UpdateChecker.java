/*
 * Pairs the notification helper with an io scheduler and a main scheduler, all final and set at
 * construction; it has no methods.
 */
package app.usecase;

import app.notify.NotificationHelper;
import io.reactivex.Scheduler;

public final class UpdateChecker {
    public final NotificationHelper notificationHelper;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;

    public UpdateChecker(NotificationHelper notificationHelper, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.notificationHelper = notificationHelper;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }
}
