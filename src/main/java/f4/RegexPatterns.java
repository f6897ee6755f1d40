package f4;

import java.util.regex.Pattern;

public final class RegexPatterns {
    // Separates the words of a name.
    public static final Pattern PATTERN = Pattern.compile("\\s+");
}
