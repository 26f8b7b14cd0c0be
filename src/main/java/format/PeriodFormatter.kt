package format

import android.content.res.Resources
import android.icu.text.RelativeDateTimeFormatter
import ixvelio.app.valvotec.R
import java.util.Locale
import timber.log.Timber

/**
 * Turns an ISO-8601 billing period such as "P1Y", "P3M", "P1W" or "P7D" into words, using its
 * largest nonzero unit.
 */
object PeriodFormatter {

    /**
     * Every unit is optional, so "P" alone matches with all parts zero. A time part such as
     * "PT1H", a sign or a fraction does not match, and parse throws.
     */
    private val ISO_PERIOD = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?")

    private class Parts(val years: Int, val months: Int, val weeks: Int, val days: Int)

    private fun parse(period: String): Parts {
        val match = ISO_PERIOD.matchEntire(period) ?: throw IllegalArgumentException("Not an ISO-8601 period: $period")
        // A unit that is absent reads as 0. A number too large for Int throws, and the callers
        // turn that into "".
        fun part(index: Int) = match.groupValues[index].ifEmpty { "0" }.toInt()
        return Parts(part(1), part(2), part(3), part(4))
    }

    /**
     * The period's own length, e.g. "3 days" or "1 year"; a length of one takes the unit's
     * singular name. A period that cannot be read gives "".
     */
    @JvmStatic
    fun format(period: String?, resources: Resources): String = try {
        // A null period becomes "", which fails the match because the leading P is required.
        val parts = parse(period.orEmpty())
        // Only the largest nonzero unit counts, so "P1Y6M" is worded from the year alone. An
        // all-zero period such as "P0D" falls through to days with count 0.
        when {
            parts.years > 0 -> amount(parts.years, resources.getString(R.string.cw_years), RelativeDateTimeFormatter.AbsoluteUnit.YEAR)
            parts.months > 0 -> amount(parts.months, resources.getString(R.string.cw_months), RelativeDateTimeFormatter.AbsoluteUnit.MONTH)
            parts.weeks > 0 -> amount(parts.weeks, resources.getString(R.string.cw_weeks), RelativeDateTimeFormatter.AbsoluteUnit.WEEK)
            else -> amount(parts.days, resources.getString(R.string.cw_days), RelativeDateTimeFormatter.AbsoluteUnit.DAY)
        }
    } catch (exception: Exception) {
        Timber.e(exception)
        ""
    }

    /**
     * count followed by the plural label of the period's largest unit, e.g. ("P1M", 3) gives
     * "3 months". A period that cannot be read gives "".
     */
    @JvmStatic
    fun formatCount(resources: Resources, period: String?, count: Int): String = try {
        // The period only picks the unit label, and its own amount is ignored. ("P1Y", 1) still
        // gives "1" followed by the plural years label.
        val parts = parse(period.orEmpty())
        val label = when {
            parts.years > 0 -> resources.getString(R.string.cw_years)
            parts.months > 0 -> resources.getString(R.string.cw_months)
            parts.weeks > 0 -> resources.getString(R.string.cw_weeks)
            else -> resources.getString(R.string.cw_days)
        }
        "$count $label"
    } catch (exception: Exception) {
        Timber.e(exception)
        ""
    }

    /**
     * Counts of 0 and 1 take ICU's singular unit name in the default locale, lowercased with
     * Locale.ROOT. Only counts above 1 use the plural resource.
     */
    private fun amount(count: Int, pluralLabel: String, unit: RelativeDateTimeFormatter.AbsoluteUnit): String =
        if (count > 1) {
            "$count $pluralLabel"
        } else {
            val name = RelativeDateTimeFormatter.getInstance().format(RelativeDateTimeFormatter.Direction.PLAIN, unit)
            "$count ${name.lowercase(Locale.ROOT)}"
        }
}
