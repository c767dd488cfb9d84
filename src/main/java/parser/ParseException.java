package parser;

/** Plain unchecked exception caught in AppDetailActivity. */
public class ParseException extends RuntimeException {
}
