package status;

/**
 * Status codes of a download and of its pieces, in the style of the platform DownloadManager:
 * 1xx still to finish, 2xx finished, 4xx and 5xx failed.
 */
public final class StatusCode {
    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_FETCH_METADATA = 193;
    public static final int STATUS_WAITING_TO_RETRY = 194;
    public static final int STATUS_WAITING_FOR_NETWORK = 195;
    public static final int STATUS_PAUSED = 197;
    public static final int STATUS_STOPPED = 198;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_CANCELLED = 490;
    /** The connection broke or the file could not be written. */
    public static final int STATUS_HTTP_DATA_ERROR = 495;
    /** The status of a download that has just been added. */
    public static final int DEFAULT = STATUS_PENDING;

    public static boolean isError(int code) {
        return code >= 400 && code < 600;
    }

    public static boolean isFinished(int code) {
        return code >= 200 && code < 300;
    }

    public static boolean isPaused(int code) {
        return code == STATUS_PAUSED;
    }

    /** A download that is neither finished nor failed: pending, running, waiting or paused. */
    public static boolean isActiveStatus(int code) {
        return code >= 100 && code < 200;
    }

    /** A download that ended well. */
    public static boolean isSupportedStatus(int code) {
        return isFinished(code);
    }
}
