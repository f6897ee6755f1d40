/*
 * A final NetworkMonitor implementation that declares no members of its own.
 */
package app.defaults;

import app.monitor.NetworkMonitor;

public final class DefaultNetworkMonitor implements NetworkMonitor {
}
