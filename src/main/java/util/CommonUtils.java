/*
 * Static helpers with no shared state: task-runner log lines, suppressed-exception chaining and a
 * coroutine exception fallback, bookmark folder choice, duration, color and string formatting,
 * hash capacity sizing, set shrinking and toolbar title lookup. The methods stand alone except for
 * three: lowerTrim builds on toLowerEnglish, handleCoroutineException uses addSuppressedSafely,
 * and toSingletonOrEmpty uses singletonSet.
 */
package util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Logger;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import oblanex.ThrowableCompat;

import colors.ColorSetProvider;

public class CommonUtils implements ColorSetProvider{
	/**
	 * Logs at fine level as "queue description: task", with the description left-justified to 22
	 * characters so the task names line up.
	 */
	public static final void logRecord(okhttp3.internal.concurrent.Task task, tasks.TaskQueue queue, String description) {
		Logger logger = okhttp3.internal.concurrent.TaskRunner.Companion.getLogger();
		String queueName = queue.name;
		String padded = String.format("%-22s", description);
		logger.fine(queueName + " " + padded + ": " + task.getName());
	}

	/**
	 * A throwable is never added as suppressed to itself.
	 */
	public static final void addSuppressedSafely(Throwable exception, Throwable suppressed) {
		if(exception != suppressed)
			ThrowableCompat.instance.addSuppressed(exception, suppressed);
	}

	public static final app.bookmark.Bookmark.Folder folderSource(String category) {
		app.bookmark.Bookmark.Folder toReturn = null;
		if(category != null && !StringsKt.isBlank(category))
			toReturn = new app.bookmark.Bookmark.Folder.Named("folder://"+category, category);
		if(toReturn == null)
			toReturn = app.bookmark.Bookmark.Folder.Root.INSTANCE;
		return toReturn;
	}

	/**
	 * Rounds half away from zero into µs, ms or s, then right-aligns the result to six characters.
	 * For example, 1,500,000 ns gives (1,500,000+500,000)/1,000,000 = 2, so "  2 ms". 999,499 ns
	 * stays "999 µs", while 999,500 ns becomes "1 ms", because these thresholds switch unit
	 * exactly where the rounded value would reach 1000. Zero gives "0 µs". Seconds carry a
	 * trailing space so they are as wide as the two-letter units.
	 */
	public static final String formatDuration(long ns) {
		String text;
		if (ns <= -999500000) {
			text = ((ns - 500000000) / 1000000000) + " s ";
		} else if (ns <= -999500) {
			text = ((ns - 500000) / 1000000) + " ms";
		} else if (ns <= 0) {
			text = ((ns - 500) / 1000) + " \u00B5s";
		} else if (ns < 999500) {
			text = ((ns + 500) / 1000) + " \u00B5s";
		} else if (ns < 999500000) {
			text = ((ns + 500000) / 1000000) + " ms";
		} else {
			text = ((ns + 500000000) / 1000000000) + " s ";
		}

		return String.format("%6s", text);
	}
	/**
	 * Checks direct children only and returns the first TextView whose text equals title, or null
	 * if none does.
	 */
	public static TextView findToolbarTextView(Toolbar toolbar, CharSequence title) {
		for (int i = 0; i < toolbar.getChildCount(); ++i) {
			View view = toolbar.getChildAt(i);
			if (view instanceof TextView) {
				TextView textView = (TextView) view;
				if (TextUtils.equals(textView.getText(), title)) {
					return textView;
				}
			}
		}
		return null;
	}
	/**
	 * Falls back to kotlinx.coroutines' handleUncaughtCoroutineException when the context has no handler or the handler
	 * throws.
	 */
	public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
		try {

			CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
			if (handler != null) {
				handler.handleException(context, exception);
				return;
			}

		} catch (Throwable handlerException) {
			// If the handler rethrew the same exception, that exception is passed on unchanged.
			// Otherwise the handler's failure is wrapped, with the original exception attached as
			// suppressed.
			if (exception != handlerException) {
				RuntimeException wrapper =
						new RuntimeException("Exception while trying to handle coroutine exception", handlerException);

				addSuppressedSafely(wrapper, exception);
				exception = wrapper;

			}
			CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
			return;
		}
		CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
	}

	/**
	 * Alpha is dropped; for example, 0xFF336699 gives "#336699".
	 */
	public static final String colorToHex(int colorValue) {
		int rgb = (colorValue & 0xFFFFFF);
		return String.format("#%06X", rgb);
	}
	/**
	 * Null gives "". The fixed English locale keeps the result independent of the device's
	 * language rules.
	 */
	public static String toLowerEnglish(String str) {
		return str != null ? str.toLowerCase(Locale.ENGLISH) : "";
	}
	public static String lowerTrim(String str) {
		return toLowerEnglish(str).trim();
	}
	// HashMap capacity that holds the given number of entries without resizing
	public static int capacityFor(int anySize) {
		// Example: 12 gives (int)(12/0.75+1) = 17, and 2 gives 3. From 2^30 upward the result is
		// Integer.MAX_VALUE.
		if (anySize < 3) {
			return anySize + 1;
		} else if (anySize < 1 << 30) {
			// 0.75 is the default load factor.
			return (int) ((float) anySize / 0.75F + 1.0F);
		} else {
			return Integer.MAX_VALUE;
		}
	}
	/**
	 * An empty set becomes Kotlin's empty set and a one-element set becomes Collections.singleton.
	 * Larger sets are returned as they are, through an unchecked cast.
	 */
	public static final <T> Set<T> toSingletonOrEmpty(Set<? extends T> set) {
		int size = set.size();
		if (size != 0) {
			if (size == 1) {
				set = singletonSet(set.iterator().next());
			}
		} else {
			set = SetsKt.emptySet();
		}
		return (Set<T>) set;
	}
	public static final <T> Set<T> singletonSet(T element) {
		return Collections.singleton(element);
	}
	/**
	 * Determine appropriate text color based on background color.
	 */
	public static final int contrastingTextColor(int color) {
		// Alpha is ignored. Mid-grey 0x808080 gives a luma of 128, which is below 140, so white is
		// returned (0xFFFFFFFF, which is -1 as an int). 0xC0C0C0 gives 192, so black (0xFF000000)
		// is returned.
		float r = ((color >> 16) & 0xff);
		float g = ((color >> 8) & 0xff);
		float b = (color & 0xff);
		// standard ITU-R BT.709 luma contrast algorithm
		return (int)(((0.2126f * r) + (0.7152f * g) + (0.0722f * b))
				< 140 ? 0xffffffffL : 0xff000000L);
	}
}
