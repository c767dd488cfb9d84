package network;

/** Plain unchecked exception caught in LoginActivity. */
public class NetworkException extends RuntimeException {
}
