// Stand-in for androidx.fragment's FragmentFactory: a = instantiate(classLoader, className).
package androidx.fragment.app;

public class FragmentFactory {
    public Fragment a(ClassLoader classLoader, String className) {
        try {
            return (Fragment) Class.forName(className, true, classLoader).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // androidx throws Fragment.InstantiationException, a RuntimeException subclass,
            // instead.
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }
}
