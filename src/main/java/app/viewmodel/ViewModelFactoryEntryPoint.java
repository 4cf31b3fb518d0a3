/*
 * Marker type extending ViewModelComponent, with no members of its own.
 */
package app.viewmodel;

public interface ViewModelFactoryEntryPoint extends ViewModelComponent {}
