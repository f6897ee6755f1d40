package app.usecase;

import app.notify.NotificationHelper;
import ra.q_2;

public final class UpdateChecker {
    public final NotificationHelper notificationHelper;
    public final q_2 ioScheduler;
    public final q_2 mainScheduler;

    public UpdateChecker(NotificationHelper notificationHelper, q_2 ioScheduler, q_2 mainScheduler) {
        this.notificationHelper = notificationHelper;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }
}
