// Stand-in for the host-list library's device type that app.host.HostSource lists; the code reads none of its members.
package device;

public class Device {
}
