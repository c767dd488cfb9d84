package app.media;

/**
 * Declares no methods; any class can implement it freely.
 */
public interface MediaEvaluation {
}
