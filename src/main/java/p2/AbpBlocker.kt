package p2

/**
 * The ad blocker that the browser's web client asks before each request; it blocks nothing while
 * the ad-block setting (isEnabled) is off.
 */
class AbpBlocker(private val isEnabled: () -> Boolean)
