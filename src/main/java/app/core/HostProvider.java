/*
 * An empty class with no state, built by HostProviderFactory.
 */
package app.core;

public final class HostProvider {
}
