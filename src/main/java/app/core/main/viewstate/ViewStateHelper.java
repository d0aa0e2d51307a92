package app.core.main.viewstate;

/** Whether a screen shows a result (list or error) it must keep on resume. */
public class ViewStateHelper {
    public ListViewStateHelper listStateHelper;
    private Object state;

    public void setState(Object state) {
        this.state = state;
    }

    public boolean hasPendingState() {
        return state != null;
    }

    public void clearState() {
        state = null;
    }
}
