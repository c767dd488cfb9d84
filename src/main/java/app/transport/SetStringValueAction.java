package app.transport;

public interface SetStringValueAction {
}
