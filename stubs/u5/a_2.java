// Stand-in for the CodeEditor library's keyboard key (u5.a, a JitPack library, not served): a is its label, b the text it types.
package u5;

public class a_2 {
    public final String a;
    public final String b;

    public a_2(String label, String text) {
        this.a = label;
        this.b = text;
    }
}
