package db;

/** Default values the application starts with; built without arguments by DependencyApplication. */
public final class StartupDefaults {
}
