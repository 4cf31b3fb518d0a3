package carwash;

/**
 * An event of the car wash screens, handled by CarWashViewModel.handleEvent.
 */
public abstract class CarWashEvent {
}
