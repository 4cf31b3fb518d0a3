package eu.quamera.pia.utils;

import android.content.Context;
import android.content.res.Configuration;

import eu.quamera.pia.PiaInterfaceConfiguration;

/**
 * Stand-in for the card-payment SDK's locale helper: a context whose resources speak the language
 * chosen with PiaInterfaceConfiguration.setPiaLanguage.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static Context applyLocale(Context context) {
        if (PiaInterfaceConfiguration.getInstance().getPiaLanguage() == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(PiaInterfaceConfiguration.getInstance().getPiaLanguage().getLocale());
        return context.createConfigurationContext(configuration);
    }
}
