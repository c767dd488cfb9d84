package exceptions;

/** Plain unchecked exception caught in HomeActivity. */
public class ShowException extends RuntimeException {
}
