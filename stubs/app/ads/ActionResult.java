// Stand-in for a Play services internal: the result handed to ResultListener.
package app.ads;

public class ActionResult {
}
