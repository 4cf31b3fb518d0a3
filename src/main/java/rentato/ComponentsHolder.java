/*
 * Mutable holder for one ApiHolder, null until a caller assigns it.
 */
package rentato;

import api.ApiHolder;

public final class ComponentsHolder {
    public ApiHolder components;
}
