/*
 * Abstract data binding that holds the name and URL text fields of a bookmark form and the input
 * layouts wrapping them. A concrete subclass looks the four views up and passes them in, and the
 * constructor keeps them in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

abstract public class BookmarkFormBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextInputLayout layoutName;
    @NonNull
    public final TextInputLayout layoutUrl;
    @NonNull
    public final TextInputEditText name;
    @NonNull
    public final TextInputEditText url;

    public BookmarkFormBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextInputLayout layoutName, TextInputLayout layoutUrl
            , TextInputEditText name, TextInputEditText url) {
        super(bindingComponent, root, localFieldCount);
        this.layoutName = layoutName;
        this.layoutUrl = layoutUrl;
        this.name = name;
        this.url = url;
    }
}
