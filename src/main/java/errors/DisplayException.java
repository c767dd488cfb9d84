package errors;

/** Plain unchecked exception caught in ToastResponseCallback. */
public class DisplayException extends RuntimeException {
}
