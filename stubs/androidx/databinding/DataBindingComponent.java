// Stand-in for androidx.databinding's DataBindingComponent (runtime AAR, not served): only used as a type.
package androidx.databinding;

public interface DataBindingComponent {
}
