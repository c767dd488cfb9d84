package app.ext.impl;

import app.ext.Module;

/**
 * Implements Module, which has no methods, so the class has no body.
 */
public final class ModuleImpl implements Module {
}
