// Stand-in for the CodeEditor library's keyboard adapter (u5.b, a JitPack library, not served): e is the listener its keys report to.
package u5;

import com.github.ahmadaghazadeh.editor.keyboard.ExtendedKeyboard;

public class b_2 {
    public ExtendedKeyboard.a_2 e;
}
