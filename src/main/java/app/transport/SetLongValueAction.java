package app.transport;

public interface SetLongValueAction {
}
