package p2

/**
 * The ad-block list updater that the content settings are given (their field abpListUpdater).
 */
class AbpListUpdater
