/*
 * Location result callback whose constructor fixes kind and two references. Kind 0 stores the task
 * source first and the view model second; kind 1 stores the tracker first and the handler second.
 */
package location;

import handlers.ResultHandler;

import locationapi.LocationResultCallback;

import tasks.TaskSource;

import app.refuel2.LocationTracker;

public final class ResultTaskHolder extends LocationResultCallback {
  public final int kind;
  public final Object first;
  public final Object second;

  public ResultTaskHolder(ProfileViewModel viewModel, TaskSource callback) {
    this.kind = 0;
    this.first = callback;
    this.second = viewModel;
  }

  public ResultTaskHolder(LocationTracker tracker, ResultHandler handler) {
    this.kind = 1;
    this.first = tracker;
    this.second = handler;
  }
}
