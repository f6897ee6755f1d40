/*
 * An interface with no methods, so an implementer provides nothing.
 */
package app.device;

public interface DeviceInfo {
}
