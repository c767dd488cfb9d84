package app.callback2;

public final class HostMessage {

    /**
     * Host declares no methods, so HostMessage only gives it a namespace.
     */
    public interface Host {
    }
}
