/*
 * Holds one BaseInstance in a static field, created at class initialization.
 */
package errors;

import app.base.BaseInstance;

public abstract class Defaults {
    public static final BaseInstance defaultInstance = new BaseInstance();
}
