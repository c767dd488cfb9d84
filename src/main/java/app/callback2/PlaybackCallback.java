/*
 * Contract for handling a TrackFormat, with a helper that ORs three flags plus 128.
 */
package app.callback2;

public interface PlaybackCallback {
    String getName();
    int getState();
    int dispatch(TrackFormat trackFormat) throws PlayerException;

    static int combineFlags(int first, int second, int third) {
        return 128 | first | second | third;
    }
}
