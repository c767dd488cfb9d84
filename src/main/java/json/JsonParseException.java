package json;

/** Plain unchecked exception caught in VxatApkFragment. */
public class JsonParseException extends RuntimeException {
}
