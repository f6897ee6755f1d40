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

import text.StringPrefixKt;

import coroutines.FallbackExceptionHandler;

import collections.EmptySetHolder;

import oblanex.ThrowableCompat;

import colors.ColorSetProvider;

public class CommonUtils implements ColorSetProvider{
	public static final void logRecord(tasks.Task data, tasks.TaskQueue group, String description) {
		Logger logger = tasks.TaskRunner.logger;
		String queueName = group.name;
		// Left-aligned and padded to 22 characters; longer text is not cut.
		String padded = String.format("%-22s", new Object[] { description });
		logger.fine(queueName + " " + padded + ": " + data.name);
	}

	/**
	 * Throwable.addSuppressed rejects suppressing an exception into itself.
	 */
	public static final void addSuppressedSafely(Throwable expo, Throwable subExpo) {
		if(expo != subExpo)
			ThrowableCompat.instance.addSuppressed(expo, subExpo);
	}

	public static final app.bookmark.Bookmark.Folder folderSource(String getCategory) {
		app.bookmark.Bookmark.Folder toReturn = null;
		if(getCategory != null && !StringPrefixKt.isBlank(getCategory))
			toReturn = new app.bookmark.Bookmark.Folder.Named("folder://"+getCategory, getCategory);
		if(toReturn == null)
			toReturn = app.bookmark.Bookmark.Folder.Root.INSTANCE;
		return toReturn;
	}

	/**
	 * Rounds half away from zero into µs, ms or s. For example, 1,499,999 ns gives "1 ms" and
	 * -1500 ns gives "-2 µs". The 999,500 cut-offs keep "1000 µs" from appearing.
	 */
	public static final String formatDuration(long ns) {
		String getOldSeconds;
		if (ns <= -999500000) {
			getOldSeconds = ((ns - 500000000) / 1000000000) + " s ";
		} else if (ns <= -999500) {
			getOldSeconds = ((ns - 500000) / 1000000) + " ms";
		} else if (ns <= 0) {
			getOldSeconds = ((ns - 500) / 1000) + " \u00B5s";
		} else if (ns < 999500) {
			getOldSeconds = ((ns + 500) / 1000) + " \u00B5s";
		} else if (ns < 999500000) {
			getOldSeconds = ((ns + 500000) / 1000000) + " ms";
		} else {
			getOldSeconds = ((ns + 500000000) / 1000000000) + " s ";
		}

		// Right-aligned to at least 6 characters. The seconds units carry a trailing space so they
		// line up with "ms".
		String format = String.format("%6s", new Object[] { getOldSeconds });
		return format;
	}
	/**
	 * Only direct children are searched. Returns the first TextView whose text equals the title,
	 * or null.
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
	 * Falls back to FallbackExceptionHandler when the context has no handler or the handler
	 * throws.
	 */
	public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
		try {

			// reading this field forces the handler class to be initialized
			CoroutineExceptionHandler.Key classInit = CoroutineExceptionHandler.Key;
			CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
			if (handler != null) {
				handler.handleException(context, exception);
				return;
			}

		} catch (Throwable runtimeException) {
			// When the handler throws something else, a wrapper carrying the original as
			// suppressed is passed on. The same exception is passed on unwrapped.
			if (exception != runtimeException) {
				RuntimeException runtimeException2 =
						new RuntimeException((String)"Exception while trying to handle coroutine exception", (Throwable)runtimeException);

				addSuppressedSafely((Throwable)runtimeException2, exception);
				exception = runtimeException2;

			}
			FallbackExceptionHandler.handle(context, (Throwable)exception);
			return;
		}
		FallbackExceptionHandler.handle(context, (Throwable)exception);
	}

	/**
	 * Alpha is dropped: 0xFF336699 gives "#336699".
	 */
	public static final String colorToHex(int colorValue) {
		int rgb = (colorValue & 0xFFFFFF);
		String fr = String.format("#%06X", (Object[])new Object[] { Integer.valueOf(rgb) });
		return fr;
	}
	public static String toLowerEnglish(String str) {
		// Null gives "". Locale.ENGLISH avoids locale-specific casing such as the Turkish dotless
		// i.
		return str != null ? str.toLowerCase(Locale.ENGLISH) : "";
	}
	public static String lowerTrim(String str) {
		return toLowerEnglish(str).trim();
	}
	// HashMap capacity that holds the given number of entries without resizing
	public static int capacityFor(int anySize) {
		// Inputs below 3, including negatives, return size + 1. For example, 12 gives 12 / 0.75 +
		// 1 = 17.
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
	 * Empty gives the shared EMPTY, and one element gives a new singleton. Larger sets are
	 * returned as the same instance.
	 */
	public static final <T> Set<T> toSingletonOrEmpty(Set<? extends T> set) {
		int size = set.size();
		if (size != 0) {
			if (size == 1) {
				set = singletonSet(set.iterator().next());
			}
		} else {
			set = EmptySetHolder.EMPTY;
		}
		return (Set<T>) set;
	}
	public static final <T> Set<T> singletonSet(T element) {
		Set set = Collections.singleton(element);
		return set;
	}
	/**
	 * Determine appropriate text color based on background color.
	 */
	public static final int contrastingTextColor(int color) {
		// Alpha is ignored. Luma under 140 gives white (-1 as int), otherwise opaque black. Pure
		// blue scores about 18 and gets white; pure green scores about 182 and gets black.
		float r = ((color >> 16) & 0xff);
		float g = ((color >> 8) & 0xff);
		float b = (color & 0xff);
		// standard ITU-R BT.709 luma contrast algorithm
		return (int)(((0.2126f * r) + (0.7152f * g) + (0.0722f * b))
				< 140 ? 0xffffffffL : 0xff000000L);
	}
}
