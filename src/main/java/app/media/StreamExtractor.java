package app.media;

/** Extracts samples from a stream; {@link ExtractorMediaLoader} is the one implementation. */
public interface StreamExtractor {}
