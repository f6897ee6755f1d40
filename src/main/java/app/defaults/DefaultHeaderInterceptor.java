/*
 * A final HeaderInterceptor implementation that declares no members of its own.
 */
package app.defaults;

import app.api.HeaderInterceptor;

public final class DefaultHeaderInterceptor implements HeaderInterceptor {
}
