package json;

/** Plain unchecked exception caught in PanFourFragment. */
public class JsonFormatException extends RuntimeException {
}
