package app.home

import K.A1_2
import K.g1_2
import K.r4_2
import M.Q0_2
import M.r1_2
import Y2.b_2
import Y2.h_2
import Y2.u_2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.refuel.ActionDispatcher
import app.screens.ContentItem
import app.ui.layout.ComposeHelpers
import app.ui.theme.AppColors
import app.ui.theme.ColorLocals
import app.ui.theme.CustomTypography
import app.ui.theme.DimensionLocals
import app.ui.theme.Dimensions
import app.ui.theme.TypographyLocals
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.maps.model.CameraPosition
import se.st1.st1mobility.core.model.station.StationBrand
import se.st1.st1mobility.R
import app.ui4.A_2
import app.ui4.r0_2
import app.ui4.z_2
import app.screens.I
import java.io.IOException
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections

abstract class MessageScreens : ProfileScreens() {

    companion object {

        @JvmField
        var cameraUpdateFactory: t4.l_2? = null

        @JvmField
        var cachedClass: Class<*>? = null

        // Title and subtitle texts with a row of item icons, followed by a spacer, built directly on the composer.
        @JvmStatic
        fun SectionContent(title: String?, subtitle: String?, items: Set<ContentItem>, composer: M.n_2, changed: Int) {
            val composerImpl = composer as M.r_2
            composerImpl.X(-219598430)
            val modifier = Y.l_2.b
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            composerImpl.W(-483455358)
            val verticalArrangement = w.n_2.c
            val horizontalAlignment = Y.a_2.p
            val outerPolicy = z_2.a(verticalArrangement, horizontalAlignment, composerImpl)
            composerImpl.W(-1323940314)
            val outerKey = composerImpl.P
            val outerLocals = composerImpl.q()
            val nodeFactory = t0.k_2.b
            val outerContent = androidx.compose.ui.layout.a_2.i(fillMaxSize)
            val hasApplier = composerImpl.a is M.e_2
            if (!hasApplier) {
                M.t_2.b0()
                throw NullPointerException()
            }
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.l0()
            }
            val setMeasurePolicy = t0.k_2.f
            A1_2.f0(composerImpl, outerPolicy, setMeasurePolicy)
            val setLocals = t0.k_2.e
            A1_2.f0(composerImpl, outerLocals, setLocals)
            val setCompositeKey = t0.k_2.g
            if (composerImpl.O || composerImpl.L() != outerKey) {
                F1_2.v(outerKey, composerImpl, outerKey, setCompositeKey)
            }
            A3.a_2.x(0, outerContent, Q0_2(composerImpl), composerImpl, 2058660585)
            val innerModifier = A_2.a(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 1.0f)
            composerImpl.W(-483455358)
            val innerPolicy = z_2.a(verticalArrangement, horizontalAlignment, composerImpl)
            composerImpl.W(-1323940314)
            val innerKey = composerImpl.P
            val innerLocals = composerImpl.q()
            val innerContent = androidx.compose.ui.layout.a_2.i(innerModifier)
            if (!hasApplier) {
                M.t_2.b0()
                throw NullPointerException()
            }
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.l0()
            }
            A1_2.f0(composerImpl, innerPolicy, setMeasurePolicy)
            A1_2.f0(composerImpl, innerLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != innerKey) {
                F1_2.v(innerKey, composerImpl, innerKey, setCompositeKey)
            }
            A3.a_2.x(0, innerContent, Q0_2(composerImpl), composerImpl, 2058660585)
            composerImpl.W(558020621)
            if (title != null) {
                val titleStyle = (composerImpl.n(TypographyLocals.LocalTypography) as CustomTypography).h5
                r4_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composerImpl, 0, 0, 65534)
            }
            composerImpl.u(false)
            composerImpl.W(558020792)
            if (subtitle != null) {
                val subtitleStyle = (composerImpl.n(TypographyLocals.LocalTypography) as CustomTypography).body14
                r4_2.b(subtitle, null, (composerImpl.n(ColorLocals.LocalColors) as AppColors).subtitleColor, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 0, 0, 65530)
            }
            composerImpl.u(false)
            composerImpl.W(4369014)
            // The icon row is emitted only for a non-empty set. A null title or subtitle is
            // likewise left out, so all three empty still leave the spacer.
            if (items.isNotEmpty()) {
                val rowModifier = androidx.compose.foundation.layout.a_2.w(modifier, 0.0f,
                    (composerImpl.n(DimensionLocals.LocalDimensions) as Dimensions).paddingSmall, 0.0f, 0.0f, 13)
                composerImpl.W(693286680)
                val rowPolicy = r0_2.a(w.n_2.a, Y.a_2.m, composerImpl)
                composerImpl.W(-1323940314)
                val rowKey = composerImpl.P
                val rowLocals = composerImpl.q()
                val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
                if (!hasApplier) {
                    M.t_2.b0()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.p(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                A1_2.f0(composerImpl, rowPolicy, setMeasurePolicy)
                A1_2.f0(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != rowKey) {
                    F1_2.v(rowKey, composerImpl, rowKey, setCompositeKey)
                }
                A3.a_2.x(0, rowContent, Q0_2(composerImpl), composerImpl, 2058660585)
                composerImpl.W(558021164)
                for (item in items) {
                    val painter = M.t_2.n0(item.iconResId, composerImpl)
                    val dimensionsLocal: r1_2 = DimensionLocals.LocalDimensions
                    g1_2.a(painter, "",
                        androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.a_2.w(modifier, 0.0f,
                            0.0f, (composerImpl.n(dimensionsLocal) as Dimensions).paddingMedium, 0.0f, 11),
                            (composerImpl.n(dimensionsLocal) as Dimensions).iconSize),
                        (composerImpl.n(ColorLocals.LocalColors) as AppColors).contentColor, composerImpl, 56, 0)
                }
                F1_2.x(composerImpl, false, false, true, false)
                composerImpl.u(false)
            }
            F1_2.x(composerImpl, false, false, true, false)
            composerImpl.u(false)
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.e(modifier,
                (composerImpl.n(DimensionLocals.LocalDimensions) as Dimensions).paddingRegular), composerImpl)
            e3.l_2.D(0.0f, 0, 7, 0L, composerImpl, null)
            composerImpl.u(false)
            composerImpl.u(true)
            composerImpl.u(false)
            composerImpl.u(false)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = I(title, subtitle, items, changed, 15)
            }
        }

        // Brand icon and title stacked in a column, skipped when its inputs are unchanged.
        @JvmStatic
        fun BrandHeader(brand: StationBrand?, title: String?, composer: M.n_2, changed: Int) {
            val composerImpl = composer as M.r_2
            composerImpl.X(1779380914)
            // When the caller leaves brand's bits at zero, they are filled from
            // composerImpl.h(brand): 4 when it reports a change, 2 otherwise.
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.h(brand)) 4 else 2) or changed
            } else {
                changed
            }
            // Bits 0xe track brand and bits 0x70 track title, where 2 or 16 mean unchanged and 4
            // or 32 mean changed. Masking with 0x5b gives 18 only when both unchanged bits are set
            // and no other masked bit is. Only then, and only if composerImpl.C() is true, is the
            // body skipped.
            if (((if ((changed and 0x70) == 0) dirty or (if (composerImpl.h(title)) 32 else 16) else dirty) and 0x5b) == 18
                && composerImpl.C()
            ) {
                composerImpl.Q()
            } else {
                val fillWidth = androidx.compose.foundation.layout.d_2.c(Y.l_2.b, 1.0f)
                val horizontalAlignment = Y.a_2.q
                val startArrangement: w.e_2 = w.n_2.a
                val spacing = w.n_2.g((composerImpl.n(DimensionLocals.LocalDimensions) as Dimensions).paddingSmall)
                composerImpl.W(-483455358)
                val columnPolicy = z_2.a(spacing, horizontalAlignment, composerImpl)
                composerImpl.W(-1323940314)
                val compositeKey = composerImpl.P
                val locals = composerImpl.q()
                val nodeFactory = t0.k_2.b
                val content = androidx.compose.ui.layout.a_2.i(fillWidth)
                if (composerImpl.a !is M.e_2) {
                    M.t_2.b0()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.p(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                A1_2.f0(composerImpl, columnPolicy, t0.k_2.f)
                A1_2.f0(composerImpl, locals, t0.k_2.e)
                val setCompositeKey = t0.k_2.g
                if (composerImpl.O || composerImpl.L() != compositeKey) {
                    F1_2.v(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                A3.a_2.x(0, content, Q0_2(composerImpl), composerImpl, 2058660585)
                composerImpl.W(109363528)
                if (brand != null) {
                    ComposeHelpers.BrandIcon(brand, composerImpl, 0)
                }
                composerImpl.u(false)
                composerImpl.W(1590729462)
                if (title != null) {
                    val titleStyle = (composerImpl.n(TypographyLocals.LocalTypography) as CustomTypography).body16Bold
                    r4_2.b(title, null, (composerImpl.n(ColorLocals.LocalColors) as AppColors).titleColor, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65530)
                }
                F1_2.x(composerImpl, false, false, true, false)
                composerImpl.u(false)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = s.y_2(changed, brand, title, 23)
            }
        }

        @JvmStatic
        fun localizeMonth(composer: M.n_2, month: String): String {
            val composerImpl = composer as M.r_2
            composerImpl.W(-1015643539)
            // Only exact English month names match. Any other text, including a different case,
            // falls back to the January resource.
            val resId = when (month) {
                "January" -> R.string.species_acter
                "February" -> R.string.basketball_referee
                "March" -> R.string.bongs_categorizes
                "April" -> R.string.ary_uschi
                "May" -> R.string.bouquets_babuishka
                "June" -> R.string.barreting_sprouted
                "July" -> R.string.clarissa_rigs
                "August" -> R.string.asss_springo
                "September" -> R.string.assibilate_papillose
                "October" -> R.string.bursas_canto
                "November" -> R.string.barratta_poulticing
                "December" -> R.string.token_salal
                else -> R.string.species_acter
            }
            val localized = A1_2.j0(resId, composerImpl)
            composerImpl.u(false)
            return localized
        }

        @JvmStatic
        fun getCreateBrandState(brand: StationBrand): ActionDispatcher {
            return ActionDispatcher(7, brand)
        }

        @JvmStatic
        fun getAnyMatches(set: Set<String>, text: String): Boolean {
            // An empty set always gives false.
            return set.any { E8.l_2.O0(it, text) }
        }

        // Looks for a system content provider that serves the emoji font and builds a font request for it.
        @JvmStatic
        fun createEmojiFontConfig(context: Context): H1.x_2? {
            val packageManager = context.packageManager
            I0.j_2.i(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var providerInfo: ProviderInfo? = null
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                // Only providers from system applications are accepted.
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    providerInfo = info
                    break
                }
            }
            val fontRequest: l.r_2? = if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    // 64 is GET_SIGNATURES. All certificates form a single set inside a
                    // one-element list.
                    val signatures = packageManager.getPackageInfo(packageName, 64).signatures
                    val list = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        list.add(signature.toByteArray())
                    }
                    l.r_2(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(list))
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            // Null when no system provider exists or when its package cannot be found.
            return if (fontRequest != null) H1.x_2(H1.w_2(context, fontRequest)) else null
        }

        // Base64 SHA1 digests of the app's signatures, joined with ':'.
        @JvmStatic
        fun getSignatureHashes(context: Context): String {
            return try {
                // 64 is PackageManager.GET_SIGNATURES.
                val signatures = context.packageManager.getPackageInfo(context.packageName, 64).signatures
                val builder = StringBuilder()
                val digest = MessageDigest.getInstance("SHA1")
                for (signature in signatures) {
                    digest.update(signature.toByteArray())
                    // digest() resets the MessageDigest, so each signature is hashed on its own
                    // rather than cumulatively. Flag 0 is Base64.DEFAULT, which ends each encoding
                    // with a line break, so that break sits just before each ':'.
                    builder.append(Base64.encodeToString(digest.digest(), 0))
                    builder.append(":")
                }
                // Drops the trailing ':'. With no signatures the result is an empty string, the
                // same as when the package or algorithm is missing.
                if (builder.length > 0) {
                    builder.setLength(builder.length - 1)
                }
                builder.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            } catch (e: NoSuchAlgorithmException) {
                ""
            }
        }

        @JvmStatic
        fun getColorStateList(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            // ColorStateListDrawable exists only from API 29. Any other drawable, or null, yields
            // null.
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        // Reads the platform's emoji consistency set reflectively; empty when unavailable or malformed.
        @JvmStatic
        fun loadEmojiConsistencySet(): Set<*> {
            return try {
                // The class is looked up by name so that its absence on a platform only leads to
                // the empty set in the catch below.
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null)
                    ?: return Collections.emptySet<Any>()
                val set = result as Set<*>
                // A single element that is not an IntArray rejects the whole set, not just that
                // element.
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                set
            } catch (e: Throwable) {
                Collections.emptySet<Any>()
            }
        }

        @JvmStatic
        fun getStatusCodeName(errorCode: Int): String {
            // Codes without a name, such as 1, 9, 11 and 12, produce "unknown status code: "
            // followed by the number.
            return when (errorCode) {
                -1 -> "SUCCESS_CACHE"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                19 -> "REMOTE_EXCEPTION"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                22 -> "RECONNECTION_TIMED_OUT"
                0 -> "SUCCESS"
                3 -> "SERVICE_DISABLED"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                8 -> "INTERNAL_ERROR"
                10 -> "DEVELOPER_ERROR"
                else -> "unknown status code: $errorCode"
            }
        }

        @JvmStatic
        fun hasInputType(view: EditText): Boolean {
            // False only for TYPE_NULL, whose value is 0.
            return view.inputType != EditorInfo.TYPE_NULL
        }

        @JvmStatic
        fun applyFontWeightAdjustment(configuration: Configuration, typeface: Typeface?): Typeface? {
            // Int.MAX_VALUE is Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED. An undefined or
            // zero adjustment, a null typeface, or an API level below 31 all return null rather
            // than the input typeface.
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null
            ) {
                val weight = typeface.weight
                // The summed weight is passed with bounds 1 and 1000, the Typeface weight range.
                // For example, 400 with an adjustment of +300 gives 700.
                return Typeface.create(typeface, U3.v_2.h(configuration.fontWeightAdjustment + weight, 1, 1000),
                    typeface.isItalic)
            }
            return null
        }

        @JvmStatic
        fun makeSerializable(s: h5.e_2): h5.e_2 {
            // Values that are already h5.g_2 or h5.f_2 pass through unchanged. Other Serializable
            // values are wrapped in h5.f_2, and the rest are held in the d field of a new h5.g_2.
            return when (s) {
                is h5.g_2, is h5.f_2 -> s
                is Serializable -> h5.f_2(s)
                else -> h5.g_2().apply { d = s }
            }
        }

        @JvmStatic
        fun newCameraPosition(cameraPosition: CameraPosition): s4.a_2 {
            a3.f_2.Z(cameraPosition, "cameraPosition must not be null")
            try {
                val updateFactory: j4.a_2? = cameraUpdateFactory
                a3.f_2.Z(updateFactory, "CameraUpdateFactory is not initialized")
                val request = updateFactory!!.J()
                p4.h_2.c(request, cameraPosition)
                val reply = app.screens.I(request, 7)
                // The binder is read before recycle(), and the reply is not touched after that.
                val wrapper = b4.b_2.K(reply.readStrongBinder())
                reply.recycle()
                return s4.a_2(wrapper)
            } catch (e: RemoteException) {
                // A RemoteException is rethrown wrapped, never turned into a null result.
                throw androidx.fragment.app.B_2(e)
            }
        }

        /**
         * Both persist methods lock the companion object, so they never run concurrently with each
         * other.
         */
        @JvmStatic
        @Synchronized
        fun persistEvents(events: W5.c_2?) {
            if (q3.a_2.b(MessageScreens::class.java)) return
            try {
                val editor = h_2.e()
                // Every event's state is added before the editor is handed to h_2.f. A null events
                // or a missing state throws first, so nothing is handed on, and the catch below
                // keeps the error from reaching the caller.
                for (event in events!!.r() as Set<b_2>) {
                    val state = events.o(event) ?: throw IllegalStateException("Required value was null.")
                    editor.a(event, state.c())
                }
                h_2.f(editor)
            } catch (e: Throwable) {
                q3.a_2.a(MessageScreens::class.java, e)
            }
        }

        @JvmStatic
        @Synchronized
        fun persistEvent(event: b_2?, unity: u_2?) {
            if (q3.a_2.b(MessageScreens::class.java)) return
            try {
                val editor = h_2.e()
                // A null unity throws before h_2.f is reached, and the catch below absorbs it.
                editor.a(event, unity!!.c())
                h_2.f(editor)
            } catch (e: Throwable) {
                q3.a_2.a(MessageScreens::class.java, e)
            }
        }

        // Locates the 'meta' table of the font and reads the emoji metadata list stored under 'Emji' or 'emji'.
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadataList(byteBuffer: MappedByteBuffer): I1.b_2 {
            // A duplicate has its own position and byte order, so seeking and switching to
            // little-endian here leave the caller's buffer as it was.
            val buffer = byteBuffer.duplicate()
            val reader = t5.c_2(buffer)
            // Skips the 4-byte sfnt version at the start of the font header.
            reader.B(4)
            // The table count is an unsigned 16-bit field. More than 100 tables is treated as a
            // malformed font and rejected before any scanning.
            val tableCount = (reader.e as ByteBuffer).short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Skips searchRange, entrySelector and rangeShift, three 2-byte fields, so the reader
            // lands on the first table record.
            reader.B(6)
            var metaOffset = -1L
            for (i in 0 until tableCount) {
                val tag = (reader.e as ByteBuffer).int
                // Each table record is 16 bytes: tag, checksum, offset and length. The checksum
                // and length are skipped.
                reader.B(4)
                val offset = reader.z()
                reader.B(4)
                // 0x6D657461 is 'meta'
                if (1835365473 == tag) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                // The skip is relative, so the current position is subtracted. For example, a meta
                // table at 400 read from position 60 skips 340 bytes.
                reader.B((metaOffset - (reader.e as ByteBuffer).position()).toInt())
                // Skips the meta header fields that come before the data map count.
                reader.B(12)
                val entryCount = reader.z()
                for (i2 in 0L until entryCount) {
                    val tag = (reader.e as ByteBuffer).int
                    // Data map offsets are relative to the start of the meta table, which is why
                    // metaOffset is added below. The map's length is read next and ignored.
                    val offset = reader.z()
                    reader.z()
                    // 0x456D6A69 is 'Emji', 0x656D6A69 is 'emji'
                    if (1164798569 == tag || 1701669481 == tag) {
                        (buffer as Buffer).position((offset + metaOffset).toInt())
                        val metadataList = I1.b_2()
                        // The font tables are big-endian, but the emoji metadata block is read
                        // little-endian.
                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                        // The first int of the block is an offset from the block start to its
                        // root. For example, a block at 1000 holding 12 puts the root at 1012.
                        val rootOffset = buffer.getInt(buffer.position())
                        metadataList.b(buffer.position() + rootOffset, buffer)
                        return metadataList
                    }
                }
            }
            // Reached when there is no 'meta' table, or when it has neither emoji tag.
            throw IOException("Cannot read metadata.")
        }
    }
}
