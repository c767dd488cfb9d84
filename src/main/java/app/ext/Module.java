package app.ext;

/**
 * No methods; Provider.getModules returns arrays of this type.
 */
public interface Module {
}
