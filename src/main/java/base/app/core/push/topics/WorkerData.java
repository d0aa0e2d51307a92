/*
 * Immutable holder of a single topic id.
 */
package base.app.core.push.topics;

public class WorkerData {

    public final String topicId;

    public WorkerData(String topicId) {
        this.topicId = topicId;
    }
}
