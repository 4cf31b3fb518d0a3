package app.home

import F0.D_2
import K.A1_2
import K.g1_2
import K.r4_2
import K.u4_2
import K.w4_2
import M.Q0_2
import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.lifecycle.m_2
import app.refuel.ActionDispatcher
import app.refuel.StationUiState
import app.refuel.StationViewModel
import app.station.StationScreenContent
import app.ui.composables.modifyIf
import app.ui.host.ComposeHost
import app.ui.layout.TextComposable
import app.ui.screen.IntPairContent
import app.ui.settings.PaddingModifierLambda
import app.ui.theme.AppColors
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.ShapeDefaults
import com.google.android.gms.internal.measurement.F1_2
import java.util.Collections
import java.util.HashSet
import java.util.logging.Level
import java.util.logging.Logger

abstract class MessageScreens : ComposeHost {

    companion object {
        @JvmStatic
        fun GroupItem(iconRes: Int, composerParam: Composer?, changedFlags: Int) {
            val composer = composerParam as ComposerImpl
            composer.X(690919779)
            // Bits 1-3 (mask 14) of changedFlags describe iconRes; when all three are zero, 4 or 2
            // is filled in from composer.f(iconRes).
            val flags = if ((changedFlags and 14) == 0) {
                (if (composer.f(iconRes)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            // This needs bit 1 set with bits 0 and 3 clear. For example, changedFlags 0 with
            // composer.f false gives flags 2, which qualifies.
            if ((flags and 11) == 2 && composer.C()) {
                composer.Q()
            } else {
                // Only this one id is drawn as selected: it gets the selected background, padding
                // through modifyIf, and the fixed tint e0.t_2.i instead of the theme's iconTint.
                val selected = iconRes == 2131165381
                val cardModifier = androidx.compose.foundation.layout.d_2.k(Modifier, 80.0f)
                val cardColor = if (selected) {
                    composer.W(335456161)
                    (composer.n(Colors.local) as AppColors).selectedBackground
                } else {
                    composer.W(335456209)
                    (composer.n(Colors.local) as AppColors).unselectedBackground
                }
                composer.u(false)
                val boxModifier = androidx.compose.foundation.a_2.e(cardModifier, cardColor, e0.I.a)
                val alignment = Y.a_2.h
                composer.W(733328855)
                val measurePolicy = w.t_2.c(alignment, false, composer)
                composer.W(-1323940314)
                val compositeKeyHash = composer.P
                val localMap = composer.q()
                val nodeConstructor = t0.k_2.b
                val content = androidx.compose.ui.layout.a_2.i(boxModifier)
                // The node can only be created with the expected applier.
                if (composer.a !is M.e_2) {
                    M.t_2.b0()
                    throw NullPointerException()
                }
                composer.Z()
                if (composer.O) {
                    composer.p(nodeConstructor)
                } else {
                    composer.l0()
                }
                A1_2.f0(composer, measurePolicy, t0.k_2.f)
                A1_2.f0(composer, localMap, t0.k_2.e)
                val setCompositeKeyHash = t0.k_2.g
                // This runs when composer.O is set or when the stored value differs from
                // compositeKeyHash.
                if (composer.O || composer.L() != compositeKeyHash) {
                    F1_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                A3.a_2.x(0, content, Q0_2(composer), composer, 2058660585)
                val iconModifier = modifyIf(Modifier, selected, PaddingModifierLambda.instance)
                val painter = M.t_2.E0(iconRes, composer)
                composer.W(45665849)
                val iconTint = if (selected) {
                    e0.t_2.i
                } else {
                    (composer.n(Colors.local) as AppColors).iconTint
                }
                composer.u(false)
                // Every icon gets the same content description, "Group".
                g1_2.b(painter, "Group", iconModifier, iconTint, composer, 48, 0)
                F1_2.x(composer, false, true, false, false)
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.d_2.k(Modifier, (composer.n(ShapeDefaults.local) as Dimensions).itemSpacing),
                    composer
                )
            }

            val scope = composer.w()
            if (scope != null) {
                // The stored lambda receives changedFlags unchanged, not the flags computed above.
                scope.d = IntPairContent(iconRes, changedFlags, 1)
            }
        }

        // Replaces each "%s" with the next argument; arguments left over are appended in brackets.
        @JvmStatic
        fun format(template: String, vararg args: Any?): String {
            // The arguments are converted in place, in the array that was passed in.
            @Suppress("UNCHECKED_CAST")
            val os = args as Array<Any?>
            // A null becomes "null". A toString that throws is replaced by
            // "<ClassName@hexIdentityHash threw ExceptionClass>" and logged at WARNING, so one bad
            // argument never aborts the message.
            for (i in 0 until os.size) {
                val value = os[i]
                if (value == null) {
                    os[i] = "null"
                } else {
                    try {
                        os[i] = value.toString()
                    } catch (e1: Exception) {
                        val classResource = value.javaClass.name
                        val identityHash = System.identityHashCode(value)
                        val sb = StringBuilder(classResource.length + 1 + java.lang.Integer.toHexString(identityHash).length)
                        sb.append(classResource).append("@").append(java.lang.Integer.toHexString(identityHash))
                        val name = sb.toString()
                        val className = "com.google.common.base.Strings"
                        val methodName = "lenientToString"
                        val loggerName = className
                        val logger = Logger.getLogger(loggerName)
                        val level = Level.WARNING
                        val sourceClassName = className
                        val sourceMethodName = methodName
                        val logger2 = logger
                        // The log record names the given class and method as its source, whatever
                        // class actually calls format.
                        logger2.logp(level, sourceClassName, sourceMethodName, "Exception during lenientFormat for $name", e1)
                        val className2 = e1.javaClass.name
                        os[i] = "<$name threw $className2>"
                    }
                }
            }

            // This is only a starting capacity of 16 characters per argument; the builder grows if
            // the values are longer.
            val lengthValue = template.length + os.size * 16
            val builder = StringBuilder(lengthValue)
            var templateStart = 0
            var argIndex = 0
            while (argIndex < os.size) {
                // Placeholders are matched left to right from templateStart, so a "%s" inside an
                // inserted argument is never expanded. format("a=%s b=%s", 1) gives "a=1 b=%s".
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(os[argIndex++])
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)
            // Extra arguments are appended after the text: format("x=%s", 1, 2, 3) gives "x=1 [2,
            // 3]". With no arguments the template comes back unchanged, "%s" included.
            if (argIndex < os.size) {
                builder.append(" [")
                builder.append(os[argIndex++])
                while (argIndex < os.size) {
                    builder.append(", ")
                    builder.append(os[argIndex++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun TitleText(modifierParam: Modifier?, title: String, composerParam: Composer?, changedFlags: Int, defaultFlags: Int) {
            var modifier = modifierParam
            val composer = composerParam as ComposerImpl
            composer.X(-618069498)
            val noModifier = defaultFlags and 1
            // A defaulted modifier (defaultFlags bit 1) sets 6 directly and a defaulted title sets
            // 48; otherwise the bits come from composer.h.
            var flags = if (noModifier != 0) {
                changedFlags or 6
            } else if ((changedFlags and 14) == 0) {
                changedFlags or (if (composer.h(modifier)) 4 else 2)
            } else {
                changedFlags
            }
            if ((defaultFlags and 2) != 0) {
                flags = flags or 48
            } else if ((changedFlags and 112) == 0) {
                flags = flags or (if (composer.h(title)) 32 else 16)
            }
            // Mask 91 covers bits 0, 1, 3, 4 and 6; the value 18 requires bits 1 and 4 set and the
            // rest clear.
            if ((flags and 91) == 18 && composer.C()) {
                composer.Q()
            } else {
                if (noModifier != 0) {
                    modifier = Modifier
                }

                // The title's bits (mask 112) shift down by 3 to mask 14, because title is the
                // first argument of r4_2.b.
                r4_2.b(title, androidx.compose.foundation.layout.a_2.w(modifier, 0.0f, 0.0f, 0.0f, 20.0f, 7), 0L, 0L, null, D_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.n(w4_2.a) as u4_2).k, composer, (flags shr 3 and 14) or 196608, 0, 65500)
            }

            val scope = composer.w()
            if (scope != null) {
                scope.d = TextComposable(modifier, title, changedFlags, defaultFlags, 1)
            }
        }

        @JvmStatic
        fun escapeBytes(input: n4.L_2): String {
            // The capacity is only the input length; escapes make the result longer, up to four
            // characters per byte.
            val builder = StringBuilder(input.h())
            var i = 0
            while (i < input.h()) {
                val b = input.f(i)
                val unsignedByte = b.toInt()
                when (unsignedByte) {
                    92 -> builder.append("\\\\")
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    12 -> builder.append("\\f")
                    10 -> builder.append("\\n")
                    13 -> builder.append("\\r")
                    9 -> builder.append("\\t")
                    11 -> builder.append("\\v")
                    else -> {
                        // Only 32..126 is copied as is; the backslash, double quote and apostrophe
                        // are caught above first.
                        if (unsignedByte >= 32 && unsignedByte <= 126) {
                            builder.append(unsignedByte.toChar())
                        } else {
                            // Three-digit octal escape
                            builder.append('\\')
                            // The masks keep only the low 8 bits, so -1 becomes "\377" and 200
                            // becomes "\310" (3*64 + 1*8 + 0).
                            builder.append(((unsignedByte ushr 6 and 3) + 48).toChar())
                            builder.append(((unsignedByte ushr 3 and 7) + 48).toChar())
                            builder.append(((unsignedByte and 7) + 48).toChar())
                        }
                    }
                }
                i++
            }

            return builder.toString()
        }

        @JvmStatic
        fun StationScreen(
            modifierParam: Modifier?,
            stationViewModelParam: StationViewModel?,
            onFoodNavigation: () -> Unit,
            onCarWashNavigation: () -> Unit,
            onLoginNavigate: () -> Unit,
            onNearestStationNavigate: (Any?) -> Unit,
            onOffersNavigate: () -> Unit,
            onRefuelNavigate: (Any?) -> Unit,
            onStationMapClick: () -> Unit,
            composerParam: Composer?,
            changedFlags: Int,
            defaultFlags: Int
        ) {
            var modifier = modifierParam
            var stationViewModel = stationViewModelParam
            val composer = composerParam as ComposerImpl
            composer.X(-673822589)
            // Each parameter owns three bits of the flags, starting at bit 1: mask 14 for
            // modifier, 112 for the view model, 896 for onFoodNavigation, each mask eight times
            // the last. A defaulted parameter gets a fixed pattern from its defaultFlags bit
            // instead of a composer check.
            val noModifier = defaultFlags and 1
            val dflFlags = if (noModifier != 0) {
                changedFlags or 6
            } else if ((changedFlags and 14) == 0) {
                (if (composer.h(modifier)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            val noViewModel = defaultFlags and 2
            val dfl = if (noViewModel != 0) {
                dflFlags or 16
            } else {
                dflFlags
            }
            val dfl2 = if ((defaultFlags and 4) != 0) {
                dfl or 384
            } else if ((changedFlags and 896) == 0) {
                dfl or (if (composer.j(onFoodNavigation)) 256 else 128)
            } else {
                dfl
            }
            val dfl3 = if ((defaultFlags and 8) != 0) {
                dfl2 or 3072
            } else if ((changedFlags and 7168) == 0) {
                dfl2 or (if (composer.j(onCarWashNavigation)) 2048 else 1024)
            } else {
                dfl2
            }
            val dfl4 = if ((defaultFlags and 16) != 0) {
                dfl3 or 24576
            } else if ((changedFlags and 57344) == 0) {
                dfl3 or (if (composer.j(onLoginNavigate)) 16384 else 8192)
            } else {
                dfl3
            }
            val dfl5 = if ((defaultFlags and 32) != 0) {
                dfl4 or 196608
            } else if ((changedFlags and 458752) == 0) {
                dfl4 or (if (composer.j(onNearestStationNavigate)) 131072 else 65536)
            } else {
                dfl4
            }
            val dfl6 = if ((defaultFlags and 64) != 0) {
                dfl5 or 1572864
            } else if ((changedFlags and 3670016) == 0) {
                dfl5 or (if (composer.j(onOffersNavigate)) 1048576 else 524288)
            } else {
                dfl5
            }
            val dfl7 = if ((defaultFlags and 128) != 0) {
                dfl6 or 12582912
            } else if ((changedFlags and 29360128) == 0) {
                dfl6 or (if (composer.j(onRefuelNavigate)) 8388608 else 4194304)
            } else {
                dfl6
            }
            val dfl8 = if ((defaultFlags and 256) != 0) {
                dfl7 or 100663296
            } else if ((changedFlags and 234881024) == 0) {
                dfl7 or (if (composer.j(onStationMapClick)) 67108864 else 33554432)
            } else {
                dfl7
            }
            var dflDefault = dfl8
            // This path needs the view model defaulted (noViewModel == 2) and the masked flags to
            // equal 38347922; otherwise the else branch runs.
            if (noViewModel == 2 && (dfl8 and 191739611) == 38347922 && composer.C()) {
                composer.Q()
            } else {
                composer.S()
                if ((changedFlags and 1) != 0 && !composer.B()) {
                    composer.Q()
                    if (noViewModel != 0) {
                        // The view model bits are cleared here too, as in the creation path, so
                        // both branches pass the same flags on.
                        dflDefault = dfl8 and 112.inv()
                    }
                } else {
                    if (noModifier != 0) {
                        modifier = Modifier
                    }

                    if (noViewModel != 0) {
                        // Obtain the view model from the current ViewModelStoreOwner.
                        composer.W(1890788296)
                        val owner = Q1.b_2.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                        val factory = U3.v_2.o(owner, composer)
                        composer.W(1729797275)
                        // Owners that are m_2 supply their own creation extras; any other owner
                        // gets P1.a_2.b.
                        val extras = if (owner is m_2) {
                            owner.defaultViewModelCreationExtras
                        } else {
                            P1.a_2.b
                        }
                        val created = k5.b_2.i0(StationViewModel::class.java, owner, factory, extras, composer)
                        composer.u(false)
                        composer.u(false)
                        stationViewModel = created as StationViewModel
                        // Once the view model is supplied here, the 16 set for it as a defaulted
                        // argument is cleared before the flags are passed on.
                        dflDefault = dfl8 and 112.inv()
                    }
                }

                composer.v()
                // This throws a NullPointerException when no view model was passed and the
                // creation branch was not taken.
                val viewModel = stationViewModel!!
                val uiState = M.t_2.D(viewModel.uiState, composer)
                val actionHandler = ActionDispatcher(0, viewModel)
                val state = uiState.value as StationUiState
                val shiftedFlags = dflDefault shl 3
                // Shifting by 3 moves each lambda's three bits up one slot, because homeScreen
                // takes actionHandler and state after modifier. For example, onFoodNavigation's
                // bits at mask 896 land at mask 7168, the fourth slot. The modifier bits (mask 14)
                // stay where they are.
                val value = (dflDefault and 14) or 1073742336 or (shiftedFlags and 7168) or (shiftedFlags and 57344) or (shiftedFlags and 458752) or (shiftedFlags and 3670016) or (shiftedFlags and 29360128) or (shiftedFlags and 234881024)

                // onStationMapClick is the eleventh argument, so its bits (mask 234881024, bits
                // 25-27) move to the low slot of the second flags word: shift right by 24, then
                // mask 14.
                homeScreen(modifier, actionHandler, state, onFoodNavigation, onCarWashNavigation, onLoginNavigate, onNearestStationNavigate, onOffersNavigate, onRefuelNavigate, viewModel.homeState, onStationMapClick, composer, value, dflDefault shr 24 and 14, 0)
            }

            val scope = composer.w()
            if (scope != null) {
                // The stored lambda receives the resolved modifier and view model, but the
                // caller's original changedFlags and defaultFlags.
                scope.d = StationScreenContent(modifier, stationViewModel, onFoodNavigation, onCarWashNavigation, onLoginNavigate, onNearestStationNavigate, onOffersNavigate, onRefuelNavigate, onStationMapClick, changedFlags, defaultFlags)
            }
        }

        @JvmStatic
        fun getTableColumns(sqLiteDatabase: SQLiteDatabase, tableName: String?): HashSet<String> {
            val hashSet = HashSet<String>()
            // LIMIT 0 returns no rows, but the cursor still carries the column names.
            val cursor = sqLiteDatabase.rawQuery("SELECT * FROM $tableName LIMIT 0", null)
            try {
                Collections.addAll(hashSet, *cursor.columnNames)
            } finally {
                cursor.close()
            }

            // Being a set, the result keeps no column order, and duplicate names collapse.
            return hashSet
        }
    }
}
