// Stand-in for the CodeEditor library's extended keyboard (a JitPack library, not served): a_2 is the type of its key listener.
package com.github.ahmadaghazadeh.editor.keyboard;

public class ExtendedKeyboard {
    public interface a_2 {
    }
}
