package parse;

/** Plain unchecked exception caught in PanTwoFragment. */
public class DataParseException extends RuntimeException {
}
