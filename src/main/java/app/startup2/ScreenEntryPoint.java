package app.startup2;

/** Entry point of the activity on its component (KeyedMapProvider); the activity has nothing injected. */
public interface ScreenEntryPoint {
}
