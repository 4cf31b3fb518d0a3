package app.ui.theme;

import M.r1_2;

import androidx.compose.ui.graphics.ColorKt;

import canvas.t_2;

/**
 * Holds the two app colour schemes as static instances, so every caller shares the same objects
 * and none is built per call.
 */
public abstract class Colors {
    /**
     * Arguments are positional, so inserting or dropping one shifts the role of every later value
     * and must be mirrored in darkScheme. Literals with an L suffix use the Long overload of Color
     * and are read as ARGB, so 0xFF222222L is opaque. 0x33222222 is an int literal whose alpha
     * byte 0x33 is 51 of 255, about 20% opacity.
     */
    public static final AppColors lightScheme = new AppColors(
            ColorKt.Color(0xFF222222L),
            ColorKt.Color(0xFFFFFFFFL),
            ColorKt.Color(0xFF9ABB91L),
            ColorKt.Color(0x33222222),
            t_2.h,
            t_2.i,
            ColorKt.Color(0xFFFFFFFFL),
            ColorKt.Color(0xFFEFB8C8L),
            ColorKt.Color(0xFF7D5260L),
            ColorKt.Color(0xFFFFF5CEL),
            ColorKt.Color(0xFFFFEA9FL),
            ColorKt.Color(0xFFFFE067L),
            ColorKt.Color(0xFFFBB913L),
            ColorKt.Color(0xFFFFCA00L),
            ColorKt.Color(0xFFFFC000L),
            ColorKt.Color(0xFFFFB400L),
            ColorKt.Color(0xFFFFAA00L),
            ColorKt.Color(0xFFFFF9F7L),
            ColorKt.Color(0xFFFFCEC4L),
            ColorKt.Color(0xFFFF4C2CL),
            ColorKt.Color(0xFFE4031FL),
            ColorKt.Color(0xFFB40218L),
            ColorKt.Color(0xFFF7F7F7L),
            ColorKt.Color(0xFFE6E5E3L),
            ColorKt.Color(0xFFD4D2CFL),
            ColorKt.Color(0xFFB3B2AFL),
            ColorKt.Color(0xFF8F8E8CL),
            ColorKt.Color(0xFF706F6EL),
            ColorKt.Color(0xFF555553L),
            ColorKt.Color(0xFF3C3B3AL),
            ColorKt.Color(0xFFF4FBFEL),
            ColorKt.Color(0xFFB9DFF1L),
            ColorKt.Color(0xFF51A7D7L),
            ColorKt.Color(0xFF0080C8L),
            ColorKt.Color(0xFF00659EL),
            ColorKt.Color(0xFFFBFDF4L),
            ColorKt.Color(0xFFC8DF89L),
            ColorKt.Color(0xFF96C11EL),
            ColorKt.Color(0xFF009640L),
            ColorKt.Color(0x0FF006D2),
            ColorKt.Color(0xFFF6EBD2L),
            ColorKt.Color(0xFFF7F7F7L),
            ColorKt.Color(0xFFE5E4E2L),
            ColorKt.Color(0xFF706F6EL),
            ColorKt.Color(0xFFE6E5E3L),
            ColorKt.Color(0xFFF4FBFEL),
            ColorKt.Color(0xFF0080C8L),
            ColorKt.Color(0xFFE6E5E3L),
            ColorKt.Color(0xFF706F6EL),
            ColorKt.Color(0xFF706F6EL),
            ColorKt.Color(0xFFE6E5E3L),
            ColorKt.Color(0xFF706F6EL),
            t_2.i,
            0,
            6291456
    );

    /**
     * Matches lightScheme position by position except where dark needs other values. The first two
     * entries are swapped, the seventh is 0xFF222222 instead of white, and most trailing entries
     * change. That includes the last colour slot, which is white here where lightScheme passes
     * t_2.i.
     */
    public static final AppColors darkScheme = new AppColors(
            ColorKt.Color(0xFFFFFFFFL),
            ColorKt.Color(0xFF222222L),
            ColorKt.Color(0xFF9ABB91L),
            ColorKt.Color(0x33222222),
            t_2.h,
            t_2.i,
            ColorKt.Color(0xFF222222L),
            ColorKt.Color(0xFFEFB8C8L),
            ColorKt.Color(0xFF7D5260L),
            ColorKt.Color(0xFFFFF5CEL),
            ColorKt.Color(0xFFFFEA9FL),
            ColorKt.Color(0xFFFFE067L),
            ColorKt.Color(0xFFFBB913L),
            ColorKt.Color(0xFFFFCA00L),
            ColorKt.Color(0xFFFFC000L),
            ColorKt.Color(0xFFFFB400L),
            ColorKt.Color(0xFFFFAA00L),
            ColorKt.Color(0xFFFFF9F7L),
            ColorKt.Color(0xFFFFCEC4L),
            ColorKt.Color(0xFFFF4C2CL),
            ColorKt.Color(0xFFE4031FL),
            ColorKt.Color(0xFFB40218L),
            ColorKt.Color(0xFFF7F7F7L),
            ColorKt.Color(0xFFE6E5E3L),
            ColorKt.Color(0xFFD4D2CFL),
            ColorKt.Color(0xFFB3B2AFL),
            ColorKt.Color(0xFF8F8E8CL),
            ColorKt.Color(0xFF706F6EL),
            ColorKt.Color(0xFF555553L),
            ColorKt.Color(0xFF3C3B3AL),
            ColorKt.Color(0xFFF4FBFEL),
            ColorKt.Color(0xFFB9DFF1L),
            ColorKt.Color(0xFF51A7D7L),
            ColorKt.Color(0xFF0080C8L),
            ColorKt.Color(0xFF00659EL),
            ColorKt.Color(0xFFFBFDF4L),
            ColorKt.Color(0xFFC8DF89L),
            ColorKt.Color(0xFF96C11EL),
            ColorKt.Color(0xFF009640L),
            ColorKt.Color(0x0FF006D2),
            ColorKt.Color(0xFFF6EBD2L),
            ColorKt.Color(0xFF171717L),
            ColorKt.Color(0xFFE5E4E2L),
            ColorKt.Color(0xFFB3B2AFL),
            ColorKt.Color(0xFF3C3B3AL),
            ColorKt.Color(0xFFF4FBFEL),
            ColorKt.Color(0xFF0080C8L),
            ColorKt.Color(0xFFB3B2AFL),
            ColorKt.Color(0xFFFFFFFFL),
            ColorKt.Color(0xFFB3B2AFL),
            ColorKt.Color(0xFFFFFFFFL),
            ColorKt.Color(0xFFB3B2AFL),
            ColorKt.Color(0xFFFFFFFFL),
            0,
            6291456
    );

    /**
     * Content colours for the light theme. The dark counterpart is
     * ContentColors.darkContentColors, built from ColorSchemeVariants.darkDefault.
     */
    public static final r1_2 lightContentColors = new r1_2(ColorSchemeVariants.lightDefault);

}
