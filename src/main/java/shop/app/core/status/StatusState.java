package shop.app.core.status;

public class StatusState {
    public final StatusConfig config;

    public StatusState(StatusConfig config) {
        this.config = config;
    }
}
