// Stand-in for a Google Mobile Ads SDK internal (a Tasks continuation): turns a finished task into the next one.
package async;

public interface OutcomeTransform {
    Object onCreate(Outcome<?> task);
}
