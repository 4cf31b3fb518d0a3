/*
 * Singleton encoder that passes the four fields of a PlatformInfo to an I5.e_2 context, each
 * paired with the descriptor built from its field name, in the order platform, version,
 * buildVersion, jailbroken.
 */
package app.encoders;

import java.io.IOException;

public final class PlatformInfoEncoder implements I5.d_2 {
    public static final PlatformInfoEncoder instance = new PlatformInfoEncoder();
    public static final I5.c_2 platformDescriptor = I5.c_2.b("platform");
    public static final I5.c_2 versionDescriptor = I5.c_2.b("version");
    public static final I5.c_2 buildVersionDescriptor = I5.c_2.b("buildVersion");
    public static final I5.c_2 jailbrokenDescriptor = I5.c_2.b("jailbroken");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        PlatformInfo platformInfo = (PlatformInfo) obj;
        I5.e_2 context = (I5.e_2) obj2;
        // platform and jailbroken go through context methods a and c, the two version fields
        // through d; each call pairs one field with its own descriptor.
        context.a(platformDescriptor, ((PlatformInfoData) platformInfo).platform);
        context.d(versionDescriptor, ((PlatformInfoData) platformInfo).version);
        context.d(buildVersionDescriptor, ((PlatformInfoData) platformInfo).buildVersion);
        context.c(jailbrokenDescriptor, ((PlatformInfoData) platformInfo).jailbroken);
    }
}
