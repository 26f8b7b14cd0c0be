/*
 * Gathers unrelated helpers in one class that implements several interfaces, so one instance can
 * act as a collection source, task continuation, item listener, buffer allocator and flag
 * supplier. Its static methods format a parsed duration as a count plus a unit word, resolve a
 * view model through a provider keyed by an optional qualifier, parse and write AC4 sync-frame
 * headers, and join log arguments. The interface methods are small: an always-empty collection, a
 * clamped buffer size, a success flag from a Task, and forwarding calls. Three shared instances
 * are created when the class is initialized.
 */
package app.compat;

import android.content.res.Resources;
import android.icu.text.RelativeDateTimeFormatter;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.t0_2;

import app.analytics.FlagRegistry;
import app.analytics.FlagSupplier;

import buffers.OutboundBuffer;

import bytes.SegmentBuffer;

import com.google.android.gms.ads.internal.overlay.zzo;
import com.google.android.gms.internal.ads.a21;
import com.google.android.gms.internal.ads.b61;
import com.google.android.gms.internal.ads.fl1;
import com.google.android.gms.internal.ads.oi0;
import com.google.android.gms.internal.ads.ot0;
import com.google.android.gms.internal.ads.pl;
import com.google.android.gms.internal.ads.q_2;
import com.google.android.gms.internal.ads.vx2;
import com.google.android.gms.internal.measurement.mc_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import di.ComponentScope;

import kotlin.jvm.functions.Function0;

import items.Catalog;
import items.ItemListener;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import lifecycleextras.ExtrasBundle;

import timber.log.Timber;

import qualifier.QualifierKey;

import kotlin.jvm.JvmClassMappingKt;

import ixvelio.app.valvotec.R;

import sources.CollectionSource;

import timeperiod.DurationSpec;
import timeperiod.PeriodFields;

import transport.BufferAllocator;
import transport.DefaultSourceFactory;
import transport.SourceFactory;

import ui.factory.DefaultViewModelFactory;
import ui.factory.StatefulViewModelFactory;
import ui.state.StoreHolder;
import ui.state.ViewModelParams;

public final class MiscUtils implements CollectionSource, ot0, Continuation, ItemListener, BufferAllocator, FlagSupplier {
    public static final pl PL_FACTORY = new pl(0);
    public static final MiscUtils DEFAULT_INSTANCE = new MiscUtils();
    public static final a21 A21_FACTORY = new a21(1);
    public static final MiscUtils SECOND_INSTANCE = new MiscUtils();
    /**
     * Indexed by the 4-bit frame-rate field in parseAc4SyncFrame. Only indexes 0 to 13 exist and
     * are read.
     */
    public static final int[] SAMPLE_COUNT_TABLE = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
    public static final MiscUtils THIRD_INSTANCE = new MiscUtils();

    public MiscUtils() {
    }

    public MiscUtils(int unused) {
    }

    /**
     * Picks the largest positive unit from the parsed spec (years, then months, then weeks, else
     * days) but prints durationFromProject as the count. For example, 2 parsed months and
     * durationFromProject 5 give 5 followed by the cw_months string. A parse or lookup failure is
     * logged and returns the empty string.
     */
    public static String formatRelativeDuration(Resources resources, String startDate, int durationFromProject) {
        try {
            DurationSpec u = DurationSpec.parse(startDate);
            String string = u.getYears() > 0 ? resources.getString(R.string.cw_years) : u.getMonths() > 0 ? resources.getString(R.string.cw_months) : u.getWeeks() > 0 ? resources.getString(R.string.cw_weeks) : resources.getString(R.string.cw_days);
            Intrinsics.checkNotNullExpressionValue(string, "when {\n                p\u2026ng.cw_days)\n            }");
            return durationFromProject + " " + string;
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
    }

    /**
     * Prints the parsed count of the largest positive unit. A count above 1 uses the app's string
     * resource, while exactly 1 uses the ICU formatter's unit name, lower-cased with Locale.ROOT.
     * For example, 3 years give 3 plus cw_years, and 1 month gives 1 plus the lower-cased ICU
     * month word.
     */
    public static String formatRelativeTime(String startDate, Resources resources) {
        RelativeDateTimeFormatter formatter;
        DurationSpec u;
        try {
            formatter = RelativeDateTimeFormatter.getInstance();
            u = DurationSpec.parse(startDate);
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
        PeriodFields fields = u.fields;
        try {
            if (u.getYears() > 0) {
                String result;
                if (u.getYears() > 1) {
                    result = u.getYears() + " " + resources.getString(R.string.cw_years);
                } else {
                    int years = u.getYears();
                    String format = formatter.format(RelativeDateTimeFormatter.Direction.PLAIN,
                            RelativeDateTimeFormatter.AbsoluteUnit.YEAR);
                    Intrinsics.checkNotNullExpressionValue(format, "timeFormatter.format(\n  \u2026AR,\n                    )");
                    String lowerCase = format.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    result = years + " " + lowerCase;
                }
                return result;
            }
            if (u.getMonths() > 0) {
                String result;
                if (u.getMonths() > 1) {
                    result = u.getMonths() + " " + resources.getString(R.string.cw_months);
                } else {
                    int months = u.getMonths();
                    String format = formatter.format(RelativeDateTimeFormatter.Direction.PLAIN,
                            RelativeDateTimeFormatter.AbsoluteUnit.MONTH);
                    Intrinsics.checkNotNullExpressionValue(format, "timeFormatter.format(\n  \u2026TH,\n                    )");
                    String lowerCase = format.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    result = months + " " + lowerCase;
                }
                return result;
            }
            if (u.getWeeks() > 0) {
                String result;
                if (u.getWeeks() > 1) {
                    result = u.getWeeks() + " " + resources.getString(R.string.cw_weeks);
                } else {
                    int weeks = u.getWeeks();
                    String format = formatter.format(RelativeDateTimeFormatter.Direction.PLAIN,
                            RelativeDateTimeFormatter.AbsoluteUnit.WEEK);
                    Intrinsics.checkNotNullExpressionValue(format, "timeFormatter.format(\n  \u2026EK,\n                    )");
                    String lowerCase = format.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    result = weeks + " " + lowerCase;
                }
                return result;
            }
            // Days are read through PeriodFields rather than a getter. When no larger unit is
            // positive, 0 days also lands here, takes the ICU path and prints 0 with the singular
            // day word.
            int dayField = PeriodFields.dayField;
            String result;
            if (fields.get(u, dayField) > 1) {
                result = fields.get(u, dayField) + " " + resources.getString(R.string.cw_days);
            } else {
                int days = fields.get(u, dayField);
                String format = formatter.format(RelativeDateTimeFormatter.Direction.PLAIN,
                        RelativeDateTimeFormatter.AbsoluteUnit.DAY);
                Intrinsics.checkNotNullExpressionValue(format, "timeFormatter.format(\n  \u2026it.DAY,\n                )");
                String lowerCase = format.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                result = days + " " + lowerCase;
            }
            return result;
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
    }

    /**
     * Returns a new DefaultSourceFactory only while DefaultSourceFactory.instance is null. Once it
     * is set, a different factory object is returned.
     */
    public static SourceFactory createDefaultInstance() {
        if (DefaultSourceFactory.instance == null) {
            return new DefaultSourceFactory();
        }
        return new fl1(9);
    }

    /**
     * Takes the store and extras from the owner that ownerProducer returns.
     * StatefulViewModelFactory is chosen only when both params.registryOwner and params.state are
     * non-null. With a qualifier, the provider is asked for the class under the qualifier's string
     * form; without one, it is asked by class alone.
     */
    public static final q0_2 resolveViewModel(ComponentScope scope, QualifierKey qualifier, Function0 ownerProducer, KClass viewModelType, Function0 parameters) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        StoreHolder holder = (StoreHolder) ownerProducer.invoke();
        t0_2 holderStore = holder.viewModelStore;
        ExtrasBundle holderExtras = holder.registryOwner;
        ViewModelParams params = new ViewModelParams<>(viewModelType, qualifier, parameters, null, holderStore, holderExtras);
        r0_2.a_2 factory = params.registryOwner != null && params.state != null ? new StatefulViewModelFactory<>(scope, params) : new DefaultViewModelFactory<>(scope, params);
        t0_2 store = params.viewModelStore;
        r0_2 provider = new r0_2(store, factory);
        Class javaClass = JvmClassMappingKt.getJavaClass(params.viewModelType);
        QualifierKey paramsQualifier = params.qualifier;
        q0_2 viewModel;
        if (paramsQualifier != null) {
            viewModel = provider.b(javaClass, String.valueOf(paramsQualifier));
            Intrinsics.checkNotNullExpressionValue(viewModel, "{\n        get(qualifier.toString(), javaClass)\n    }");
        } else {
            viewModel = provider.a(javaClass);
            Intrinsics.checkNotNullExpressionValue(viewModel, "{\n        get(javaClass)\n    }");
        }
        return viewModel;
    }

    /**
     * Level 1 is below the threshold of 3 in logWithLevel, so the call joins nothing.
     */
    public static void logDebug(Object... args) {
        logWithLevel(1, Arrays.copyOf(args, args.length));
    }

    /**
     * Only levels 3 and up join the arguments, with each one formatted by oi0.a. sneakyThrow
     * rethrows any throwable from the loop unchanged, with no wrapping.
     */
    public static void logWithLevel(int level, Object... args) {
        // Appendable.append declares IOException; it is rethrown unchecked
        try {
            if (level >= 3) {
                Intrinsics.checkNotNullParameter(args, "<this>");
                StringBuilder sb = new StringBuilder();
                ((Appendable) sb).append((CharSequence) "");
                int length = args.length;
                for (int index = 0; index < length; index++) {
                    Object arg = args[index];
                    // index + 1 > 1 holds for every index after the first, so n arguments get n -
                    // 1 single-space separators.
                    if (index + 1 > 1) {
                        ((Appendable) sb).append((CharSequence) " ");
                    }
                    oi0.a(sb, arg, null);
                }
                ((Appendable) sb).append((CharSequence) "");
                String joined = sb.toString();
                Intrinsics.checkNotNullExpressionValue(joined, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Level 0 is also below the threshold.
     */
    public static void logInfo(Object... args) {
        logWithLevel(0, Arrays.copyOf(args, args.length));
    }

    /**
     * The second 16-bit word is the payload size. 0xFFFF is an escape, meaning a 24-bit size
     * follows and the header is 7 bytes instead of 4. A first word of 44097 adds 2 more bytes, so
     * a size of 1000 gives 1004, or 1006 with that word. The result holds the rate, the total
     * length and the sample count.
     */
    public static vx2 parseAc4SyncFrame(q_2 bitArray) {
        // Bits are read in sequence, so the order of the b, i and h calls must follow the header
        // layout exactly.
        int syncWord = bitArray.b(16);
        int payloadSize = bitArray.b(16);
        int headerSize = 4;
        if (payloadSize == 65535) {
            payloadSize = bitArray.b(24);
            headerSize = 7;
        }
        int frameSize = headerSize + payloadSize;
        if (syncWord == 44097) {
            frameSize += 2;
        }
        // A 2-bit value of 3 starts a variable-length run: 2 bits are read and discarded, and the
        // loop continues while the next bit read is set.
        if (bitArray.b(2) == 3) {
            do {
                bitArray.b(2);
            } while (bitArray.i());
        }
        // Kept for the per-frame sample-count adjustment below.
        int sequenceCounter = bitArray.b(10);
        // The 3-bit value is read only when the preceding flag bit is set, and h(2) is called only
        // when that value is positive.
        if (bitArray.i() && bitArray.b(3) > 0) {
            bitArray.h(2);
        }
        int sampleRate = 44100;
        // A set bit selects 48000; a clear bit keeps 44100.
        if (bitArray.i()) {
            sampleRate = 48000;
        }
        int frameRateIndex = bitArray.b(4);
        int[] sampleCounts = SAMPLE_COUNT_TABLE;
        int sampleCount = 0;
        // At 44100 only index 13 yields a count (2048), and every other index leaves 0. At 48000
        // the table value may gain one depending on sequenceCounter % 5. For example, index 3
        // (1601) with sequenceCounter=6 gives remainder 1 and a count of 1602.
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = sampleCounts[13];
        } else if (sampleRate == 48000 && frameRateIndex < 14) {
            sampleCount = sampleCounts[frameRateIndex];
            int remainder = sequenceCounter % 5;
            switch (remainder) {
                case 1:
                case 3:
                    if (frameRateIndex == 3 || frameRateIndex == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                case 4:
                    if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                default:
                    break;
            }
        }
        return new vx2(sampleRate, frameSize, sampleCount);
    }

    /**
     * Sizes the buffer to 7 bytes and writes four fixed bytes, the last two 0xFF so the second
     * word is the 65535 escape that parseAc4SyncFrame checks. Then size follows as a 24-bit
     * big-endian value, so 1000 gives 0x00, 0x03, 0xE8. Bits above the lowest 24 are dropped.
     */
    public static void writeAc4SampleHeader(int size, b61 buffer) {
        buffer.b(7);
        byte[] bytes = buffer.a;
        bytes[0] = -84;
        bytes[1] = 64;
        bytes[2] = -1;
        bytes[3] = -1;
        bytes[4] = (byte) ((size >> 16) & 255);
        bytes[5] = (byte) ((size >> 8) & 255);
        bytes[6] = (byte) (size & 255);
    }

    @Override
    public void onItem(Catalog.Section.Group.Entry item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public OutboundBuffer allocate(int size) {
        // Clamps the requested size to between 4096 and 1048576. 100 becomes 4096, 2,000,000
        // becomes 1048576, and 8192 is kept.
        int min = Math.min(1048576, Math.max(4096, size));
        return new OutboundBuffer(new SegmentBuffer(), min);
    }

    @Override
    public Collection items() {
        List emptyList = Collections.emptyList();
        Intrinsics.checkNotNullExpressionValue(emptyList, "Collections.emptyList()");
        return (Collection) emptyList;
    }

    @Override
    public boolean isEmpty() {
        return items().isEmpty();
    }

    @Override
    public Object then(Task data) {
        // Returns true only when the task completed successfully, and false when it failed or was
        // cancelled.
        return Boolean.valueOf(data.isSuccessful());
    }

    @Override
    public Object get() {
        List registryFlags = FlagRegistry.flags;
        return mc_2.d.zza().zze();
    }

    @Override
    public void zza(Object o) {
        ((zzo) o).zzbM();
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as it is.
     * The RuntimeException return type lets callers write throw sneakyThrow(...) where the
     * compiler expects a statement that ends the block.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
