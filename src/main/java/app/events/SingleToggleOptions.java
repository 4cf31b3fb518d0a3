package app.events;

import U.a_2;

/**
 * Built once when the class loads and shared by every caller.
 */
public abstract class SingleToggleOptions {
    public static final a_2 singleOption;

    static {
        LazyItemContent lazyItemContent = LazyItemContent.spacer;
        singleOption = new a_2(lazyItemContent, false, -908302243);
    }
}
