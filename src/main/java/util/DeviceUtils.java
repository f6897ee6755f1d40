/*
 * Static helpers for touch-point geometry, motion event buttons, file size text, feature lookup,
 * the ad debug logging toggle and finding a ZIP end-of-central-directory record in a file. The
 * methods are independent apart from short chains: maxCornerDistance uses distance, the button
 * checks use hasButtonState, setFileSizeText uses formatFileSize, and findEndOfCentralDirectory
 * reads the tail of the file, checks the buffer's byte order and scans it backward.
 */
package util;

import android.content.Context;
import android.graphics.Point;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Pair;
import android.view.MotionEvent;
import android.widget.TextView;

import ads.AdDebugState;
import ads.AdFlags;
import ads.UpdateFuture;

import adlogging.AdDebugLogUpdater;

import app.browser.CustomTabsHelper;

import com.fentevik.sbrowserlite.R;

import features.Feature;
import features.KnownFeature;

import app.browser.core.StringConcat;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashSet;

public class DeviceUtils {
    /**
     * Euclidean distance between the two points.
     */
    public static float distance(float controlX, float controlY, float newX, float newY) {
        return (float) Math.hypot(newX - controlX, newY - controlY);
    }

    /**
     * Returns the largest distance from the center to the four rectangle corners. Strict
     * comparisons send ties to later corners, which gives the same value. For example, center
     * (0,0) with corners from (-1,-1) to (3,2) gives bottom-right, √13 ≈ 3.61.
     */
    public static float maxCornerDistance(float centerX, float centerY, float minX, float minY,
                                          float maxX, float maxY) {
        final float tl = distance(centerX, centerY, minX, minY);
        final float tr = distance(centerX, centerY, maxX, minY);
        final float br = distance(centerX, centerY, maxX, maxY);
        final float bl = distance(centerX, centerY, minX, maxY);
        if (tl > tr && tl > br && tl > bl) {
            return tl;
        } else if (tr > br && tr > bl) {
            return tr;
        } else if (br > bl) {
            return br;
        } else {
            return bl;
        }
    }
    public static void setFileSizeText(TextView view, long fileSize, String format) {
        final Context context = view.getContext();
        final String sizeText = formatFileSize(context, fileSize);
        // A non-null format receives the size text as its single argument.
        view.setText(format != null ? String.format(format, sizeText) : sizeText);
    }
    public static String formatFileSize(Context context, long size) {
         // A negative size is shown as the not_available string.
         return size >= 0 ? Formatter.formatFileSize(context, size)
                : context.getString(R.string.not_available);
    }
    public static Point eventPoint(MotionEvent event) {
        // Coordinates are truncated toward zero.
        final int x = (int) (event.getX());
        final int y = (int) (event.getY());
        return new Point(x, y);
    }
    public static boolean isMoveEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }
    public static boolean hasButtonState(MotionEvent event, int buttonMask) {
        // A zero mask gives false. Otherwise every bit of the mask must be set in the button
        // state.
        if (buttonMask == 0) {
            return false;
        }
        return (event.getButtonState() & buttonMask) == buttonMask;
    }
    /**
     * Rebuilds the set of known features on every call and keeps those whose name equals
     * featureName. A name that matches none, including null, throws a RuntimeException. The result
     * is true if any matching feature is enabled.
     */
    public static boolean isFeatureEnabled(String featureName) {
        final HashSet<Feature> allFeatures = new HashSet<>();
        for (KnownFeature value : KnownFeature.values()) {
            allFeatures.add(value);
        }

        final HashSet<Feature> subSet = new HashSet<>();
        for (Feature feature : allFeatures) {
            if (feature.getName().equals(featureName)) {
                subSet.add(feature);
            }
        }
        if (subSet.isEmpty()) {
            throw new RuntimeException(StringConcat.concat("Unknown feature ", featureName));
        }
        for (Feature feature : subSet) {
            if (feature.isEnabled()) {
                return true;
            }
        }
        return false;
    }
    public static boolean isPrimaryButton(MotionEvent event) {
        return hasButtonState(event, MotionEvent.BUTTON_PRIMARY);
    }
    public static boolean isSecondaryButton(MotionEvent event) {
        return hasButtonState(event, MotionEvent.BUTTON_SECONDARY);
    }
    public static void updateAdDebugLogging(Context context) {
        boolean isDebugModeEnabled = false;
        // The device's developer-settings value is read only when the debug settings flag is on. A
        // read failure is passed to d_2.D and counts as off.
        if (((Boolean) AdFlags.DEBUG_SETTINGS_FLAG.get()).booleanValue()) {
            try {
                isDebugModeEnabled = Settings.Global.getInt(
                        context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                        0) != 0;
            } catch (Exception e) {
                d_2.D("Fail to determine debug setting.", e);
            }
        }

        if (!isDebugModeEnabled) {
            return;
        }

        boolean isAdDebugEnabled;
        // The current ad debug state is read under its lock.
        synchronized (AdDebugState.LOCK) {
            isAdDebugEnabled = AdDebugState.debugLoggingEnabled;
        }

        // An update is queued only while ad debug logging is off.
        if (!isAdDebugEnabled) {
            UpdateFuture updateRequest = new AdDebugLogUpdater(context).updateEnablement();
            d_2.z("Updating ad debug logging enablement.");
            CustomTabsHelper.enqueueRequest(updateRequest, "AdDebugLogUpdater.updateEnablement");
        }
    }
    /**
     * Reads the last min(maxCommentSize, size-22)+22 bytes and searches them for the EOCD record.
     * Returns a little-endian slice that starts at the record, together with the record's file
     * offset, or null when the file is shorter than 22 bytes or no record matches. For example, a
     * 100-byte file with a 0-length comment at byte 78 gives offset 78.
     */
    public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile file, int maxCommentSize) throws IOException {
        long fileSize = file.length();
        if (fileSize < SIZEOF_EOCD) {
            return null;
        }

        ByteBuffer eocdData = ByteBuffer.allocate(
                (int) Math.min(maxCommentSize, fileSize - SIZEOF_EOCD) + SIZEOF_EOCD);
        eocdData.order(ByteOrder.LITTLE_ENDIAN);
        long readOffset = fileSize - eocdData.capacity();
        file.seek(readOffset);
        file.readFully(eocdData.array(), eocdData.arrayOffset(), eocdData.capacity());
        checkLittleEndian(eocdData);

        // Scan backwards for the EOCD signature whose comment length matches the bytes after it
        int locateOffset = -1;
        int capacity = eocdData.capacity();
        if (capacity >= SIZEOF_EOCD) {
            final int eocdOffsetFrom = capacity - SIZEOF_EOCD;
            final int maxCommentLength = Math.min(eocdOffsetFrom, 0xffff);
            // Trying comment lengths upward from 0 means the record nearest the end of the file is
            // found first.
            for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
                int offset = eocdOffsetFrom - commentLength;
                // 0x06054b50 is the EOCD record signature
                if (eocdData.getInt(offset) == 0x06054b50
                        && (char) eocdData.getShort(offset + 20) == commentLength) {
                    locateOffset = offset;
                    break;
                }
            }
        }

        if (locateOffset == -1) {
            return null;
        }

        ((Buffer) eocdData).position(locateOffset);
        // The slice starts at the record and runs to the end of the buffer, comment included. A
        // slice is big-endian by default, so its order is set again.
        ByteBuffer eocd = eocdData.slice();
        eocd.order(ByteOrder.LITTLE_ENDIAN);
        // Add the offset of the Signature in the file
        return Pair.create(eocd, readOffset + locateOffset);
    }

    /**
     * Check if the ByteBuffer is set to {@link ByteOrder#LITTLE_ENDIAN}.
     *
     * @throws IllegalArgumentException if ByteBuffer order is not {@link ByteOrder#LITTLE_ENDIAN}.
     */
    public static void checkLittleEndian(ByteBuffer bbuf) {
        if (bbuf.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    /**
     * Fixed size of the EOCD record without its comment, per the ZIP format.
     */
    private static final int SIZEOF_EOCD = 22;

    public static boolean hasFlag(int flags, int flag) {
        // True if any bit of flag is set, unlike hasButtonState, which needs every bit.
        return (flags & flag) != 0;
    }
    public static float lerp(float min, float max, float ratio) {
        // Ratio 0 gives min and ratio 1 gives max; values outside that range extrapolate. For
        // example, lerp(10, 20, 0.25) is 12.5.
        return min * (1.f - ratio) + max * ratio;
    }

}
