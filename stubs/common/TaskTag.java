// Stand-in for the Google Mobile Ads task attribution tag: the feature name a task is counted under.
package common;

public class TaskTag {
    public final String featureId;

    public TaskTag(String featureId) {
        this.featureId = featureId;
    }
}
