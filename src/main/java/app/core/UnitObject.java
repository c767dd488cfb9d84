/*
 * Single shared instance whose toString returns a fixed Kotlin-style unit name.
 */
package app.core;

public final class UnitObject {

    public static final UnitObject INSTANCE = new UnitObject();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }

}
