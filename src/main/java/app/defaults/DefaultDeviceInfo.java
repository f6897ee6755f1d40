/*
 * A final DeviceInfo implementation that declares no members of its own.
 */
package app.defaults;

import app.device.DeviceInfo;

public final class DefaultDeviceInfo implements DeviceInfo {
}
