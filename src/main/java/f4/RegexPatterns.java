package f4;

import java.util.regex.Pattern;

/**
 * Shared regular expressions; PreferenceActivity loads this class as it starts.
 */
public final class RegexPatterns {
    public static final Pattern PATTERN = Pattern.compile("\\s+");
}
