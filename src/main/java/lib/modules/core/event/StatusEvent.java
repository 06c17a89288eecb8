package lib.modules.core.event;

import com.drarotra.core.vo.Status;

/**
 * Posted on EventBus each time a Resource is dispatched.
 */
public class StatusEvent {

    public Status status;

    public StatusEvent(Status status) {
        this.status = status;
    }
}
