/*
 * Records only the enum class of an entries array; on deserialization readResolve hands that
 * class's getEnumConstants array to a helper and returns its result.
 */
package enums;

import java.io.Serializable;

public final class EnumEntriesSerialized implements Serializable {
    public final Class<?> elementClass;

    public EnumEntriesSerialized(Enum<?>[] entries) {
        o7.b_2.z(entries, "entries");
        Class<?> componentType = entries.getClass().getComponentType();
        o7.b_2.w(componentType);
        this.elementClass = componentType;
    }

    private final Object readResolve() {
        Object[] enumConstants = this.elementClass.getEnumConstants();
        o7.b_2.y(enumConstants, "getEnumConstants(...)");
        return k5.b_2.v((Enum[]) enumConstants);
    }
}
