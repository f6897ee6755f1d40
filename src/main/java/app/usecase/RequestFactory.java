package app.usecase;

import app.device.DeviceInfoCollector;
import ra.q_2;

public final class RequestFactory {
    public final DeviceInfoCollector deviceInfoCollector;
    public final q_2 ioScheduler;
    public final q_2 mainScheduler;

    public RequestFactory(DeviceInfoCollector deviceInfoCollector, q_2 ioScheduler, q_2 mainScheduler) {
        this.deviceInfoCollector = deviceInfoCollector;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }
}
