/*
 * Three constants that name coroutine states: suspended, undecided and resumed.
 */
package app.coroutines;

public enum CoroutineState {

    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED;

}
