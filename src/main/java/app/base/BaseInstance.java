package app.base;

/**
 * The one shared instance that errors.Defaults creates; nothing in the tree reads a member of it.
 */
public class BaseInstance {
}
