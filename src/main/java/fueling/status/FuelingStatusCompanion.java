package fueling.status;

public final class FuelingStatusCompanion {
    /**
     * Always the same shared serializer instance.
     */
    public final R8.b_2 serializer() {
        return FuelingStatusSerializer.INSTANCE;
    }
}
