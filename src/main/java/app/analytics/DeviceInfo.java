/*
 * Captures the device's current UTC offset and a lowercase language-country tag once, during
 * onInitialize. Returning false lets InitializableComponent mark it initialized right away. After
 * that the getters return the captured values, and they throw IllegalStateException if called
 * before initialization.
 */
package app.analytics;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceInfo extends InitializableComponent {
    public long cachedLong;
    public Boolean cachedBoolean;
    public AccountManager accountManager;
    public long timezoneOffset;
    public String localeTag;

    public DeviceInfo(AppMeasurementContext appMeasurementContext) {
        super(appMeasurementContext);
    }

    @Override
    public final boolean onInitialize() {
        Calendar calendar = Calendar.getInstance();
        // Zone offset plus DST offset, in minutes.
        this.timezoneOffset = TimeUnit.MINUTES.convert(calendar.get(15) + calendar.get(16), TimeUnit.MILLISECONDS);
        Locale defaultLocale = Locale.getDefault();
        String language = defaultLocale.getLanguage();
        Locale locale = Locale.ENGLISH;
        // Lowercasing with a fixed English locale keeps the tag independent of the default
        // locale's case rules. For example, language "EN" and country "US" give "en-us". An empty
        // country leaves a trailing "-".
        this.localeTag = language.toLowerCase(locale) + "-" + defaultLocale.getCountry().toLowerCase(locale);
        return false;
    }

    public final long getLastUpdate() {
        // Unlike the other getters, this one checks the calling thread and not initialization.
        checkThread();
        return this.cachedLong;
    }

    public final long getTimezoneOffset() {
        checkInitialized();
        return this.timezoneOffset;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }
}
