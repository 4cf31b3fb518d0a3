/*
 * Holds a transform and a fixed set of stage values, each assigned once in the constructor and
 * read through public final fields.
 */
package app.pipeline;

import f8.k_2;
import f8.s_2;

public abstract class Pipeline {
    public final s_2 stage1;
    public final s_2 stage10;
    public final s_2 stage11;
    public final s_2 stage12;
    public final s_2 stage13;
    public final s_2 stage14;
    public final s_2 stage15;
    public final s_2 stage2;
    public final s_2 stage3;
    public final s_2 stage4;
    public final s_2 stage5;
    public final s_2 stage6;
    public final s_2 stage7;
    public final s_2 stage8;
    public final s_2 stage9;
    public final k_2 transform;

    // The second argument is accepted but not stored; stages 4, 8, 9 and 10 stay null.
    public Pipeline(k_2 transform, s_2 ignoredStage, s_2 stage1, s_2 stage2, s_2 stage3, s_2 stage5, s_2 stage6, s_2 stage7, s_2 stage11, s_2 stage12, s_2 stage13, s_2 stage14, s_2 stage15) {
        // Callers pass transform, then the unused second argument, then stages 1, 2, 3, 5, 6, 7
        // and 11 through 15 in that order; there are thirteen parameters, not fifteen stages.
        this.transform = transform;
        this.stage1 = stage1;
        this.stage2 = stage2;
        this.stage3 = stage3;
        this.stage4 = null;
        this.stage5 = stage5;
        this.stage6 = stage6;
        this.stage7 = stage7;
        this.stage8 = null;
        this.stage9 = null;
        this.stage10 = null;
        this.stage11 = stage11;
        this.stage12 = stage12;
        this.stage13 = stage13;
        // No argument is null-checked, so any stored stage may also be null.
        this.stage14 = stage14;
        this.stage15 = stage15;
    }
}
