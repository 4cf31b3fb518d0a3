package coroutines.core;

public final class DispatcherKey
extends h7.b_2 {
    // Selector 1 keys on the dispatcher base key, any other value on the interceptor key.
    public DispatcherKey(int n) {
        // CoroutineDispatcher.key is built with 0, so selector 1 gives a key nested under it.
        super(n != 1 ? h7.g_2.d : CoroutineDispatcher.key, n != 1 ? G8.t_2.e : G8.t_2.f);
    }
}
