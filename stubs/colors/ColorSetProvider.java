// Stand-in for the interface that ThemeUtils declares (called colors.ColorSetProvider here); it has no members that the code calls.
package colors;

public interface ColorSetProvider {
}
