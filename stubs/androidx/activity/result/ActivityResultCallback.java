// Stand-in for androidx.activity's ActivityResultCallback: receives the result of a launched request.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
