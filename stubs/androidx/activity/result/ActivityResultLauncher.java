// Stand-in for androidx.activity's ActivityResultLauncher: a = launch(input, options).
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void a(I input, Object options);
}
