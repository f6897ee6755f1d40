// Stand-in for R8's outlined StringBuilder helper (called app.text.BuilderStrings here): appends two texts and builds the string.
package app.text;

public final class BuilderStrings {
    private BuilderStrings() {
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
