package app.viewmodel;

/** Entry point looked up on the activity when the factory is built. */
interface ViewModelComponent {}
