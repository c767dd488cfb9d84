/*
 * Subclass of BinderBase that declares no members of its own.
 */
package app.sequences;

public class MusicThreeBinder extends BinderBase {
}
