// Stand-in for Material Components' EdgeTreatment under a short name: a plain straight edge.
package u8;

public class e_2 {
    /** The int argument is ignored. */
    public e_2(int kind) {
    }
}
