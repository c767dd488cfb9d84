package app.proto;

/**
 * Bit i of mask is set once values[i] is stored. There are ten slots, indexes 0 to 9; bit 7 is
 * 128.
 */
public final class BitmaskArray {
    public final int[] values = new int[10];
    public int mask;

    // Returns entry 7 when its bit is set, otherwise 65535.
    public final int valueOrDefault() {
        return (mask & 128) != 0 ? this.values[7] : 65535;
    }

    // Stores the value and marks its index as set; out-of-range indexes are ignored.
    public final void set(int index, int value) {
        if (index >= 0) {
            int[] array = this.values;
            if (index < array.length) {
                this.mask = (1 << index) | this.mask;
                array[index] = value;
            }
        }
    }

}
