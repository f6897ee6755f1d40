/*
 * Pairs the device info collector with an io scheduler and a main scheduler, all final and set at
 * construction; it has no methods.
 */
package app.usecase;

import app.device.DeviceInfoCollector;
import io.reactivex.Scheduler;

public final class RequestFactory {
    public final DeviceInfoCollector deviceInfoCollector;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;

    public RequestFactory(DeviceInfoCollector deviceInfoCollector, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.deviceInfoCollector = deviceInfoCollector;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }
}
