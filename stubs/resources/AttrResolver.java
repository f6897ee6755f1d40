// Stand-in for Material's MaterialAttributes (called resources.AttrResolver here): theme attributes resolved on a context.
package resources;

import android.content.Context;
import android.util.TypedValue;

public final class AttrResolver {
    private AttrResolver() {
    }

    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    public static int resolveOrThrow(Context context, int attr, String errorMessageComponent) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            // The message shows the attribute's number, where Material names its resource.
            throw new IllegalArgumentException(errorMessageComponent + " requires a value for the attribute " + attr);
        }
        return value.data;
    }
}
