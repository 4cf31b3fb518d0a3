package resolution;

import modules.ModuleContext;
import types.ClassInfo;
import types.TypeInfo;

public interface MethodFactory {
    /**
     * Builds a ClassInfo from a module context, a string and two TypeInfo values.
     */
    ClassInfo create(ModuleContext moduleContext, String str, TypeInfo typeInfo, TypeInfo typeInfo2);
}
