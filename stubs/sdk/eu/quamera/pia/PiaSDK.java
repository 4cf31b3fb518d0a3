package eu.quamera.pia;

import androidx.activity.result.ActivityResultLauncher;

import eu.quamera.pia.card.CardProcess;
import eu.quamera.pia.card.CardProcessActivityLauncherInput;
import eu.quamera.pia.card.CardProcessLauncherInput;
import eu.quamera.pia.data.model.PiaMode;

/**
 * Stand-in for the card-payment SDK's entry point PiaSDK (the SDK is not served by Maven Central):
 * only the members that the app and the SDK's own classes in the tree call.
 */
public final class PiaSDK {

    /** The environment a merchant id belongs to. */
    public enum Environment {
        TEST,
        PROD;

        /** True while the open card process belongs to a TEST merchant; set by PiaActivity. */
        public static boolean isTestEnvironment;

        /**
         * Base URL of the card terminal (its page is terminal/default.aspx): the system property
         * terminal.url, by default the backend stand-in on this machine. The same setting serves
         * the TEST and the PROD terminal.
         */
        public static String terminalUrl() {
            return System.getProperty("terminal.url", "http://127.0.0.1:8089/");
        }
    }

    private static final PiaSDK instance = new PiaSDK();

    /** The kind of the open card process; set by PiaActivity when it opens. */
    public PiaMode piaMode;

    public static PiaSDK getInstance() {
        return instance;
    }

    public PiaMode getPiaMode() {
        return piaMode;
    }

    /**
     * Opens the SDK's card screen (PiaActivity) for the process through the caller's launcher,
     * whose contract is CardProcessActivityResultContract; the outcome comes back as that
     * contract's result.
     */
    public static void startCardProcessActivity(ActivityResultLauncher<CardProcessLauncherInput> launcher,
                                                CardProcess cardProcess,
                                                boolean isCVCRequired) {
        launcher.launch(new CardProcessActivityLauncherInput(cardProcess, isCVCRequired));
    }
}
