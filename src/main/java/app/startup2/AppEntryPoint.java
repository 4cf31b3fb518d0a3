package app.startup2;

/** Entry point of the application on AppComponent; DependencyApplication injects it directly. */
public interface AppEntryPoint {
}
