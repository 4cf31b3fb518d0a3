/*
 * Holds the state that FusedLocationCallbackStub reads. Kind 0 pairs a task source with a location
 * callback adapter, and kind 1 pairs it with a Boolean result.
 */
package location;

import tasks.TaskSource;

public final class ResultCallbackStub extends FusedLocationCallbackStub {
    public final int kind;
    public final TaskSource callback;
    public final Object value;

    public ResultCallbackStub(TaskSource callback, LocationCallbackAdapter locationCallbackStub) {
        this.kind = 0;
        this.callback = callback;
        this.value = locationCallbackStub;
    }

    public ResultCallbackStub(Boolean result, TaskSource callback) {
        this.kind = 1;
        this.value = result;
        this.callback = callback;
    }
}
