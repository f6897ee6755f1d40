/*
 * Declares a replaceable list of devices and a method that adds one device.
 */
package app.host

import device.Device

interface HostSource {
    var hosts: List<Device>

    fun addHost(device: Device)
}
