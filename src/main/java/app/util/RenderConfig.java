/*
 * Base holder of mutable render settings, with defaults quality 2, maxLength 260, mode 0 and delay
 * 0.
 */
package app.util;

public abstract class RenderConfig {
    public int quality = 2;

    public int maxLength = 260;

    public int mode = 0;
    public long delay = 0;

}
