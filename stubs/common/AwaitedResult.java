// Stand-in for the unidentified library result that CustomTabsHelper.awaitResult waits for.
package common;

public class AwaitedResult {
}
