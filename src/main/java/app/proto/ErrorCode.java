package app.proto;

/**
 * Has no constants, so no value of this enum can exist.
 */
public enum ErrorCode {
}
