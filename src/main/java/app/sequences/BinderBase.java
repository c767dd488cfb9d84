package app.sequences;

/**
 * Not final and empty, so subclasses inherit nothing beyond Object's methods.
 */
public class BinderBase {
}
