/*
 * Holds a fixed copy of a person's name, icon, URI, key and bot and important flags, taken from a
 * mutable Builder. PersonConverter converts it to and from the platform Person field by field.
 * Icons pass through IconCompat, and a null icon stays null in both directions.
 */
package app.compat;

import android.app.Person;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

public final class PersonCompat {
    public final String uri;
    public final boolean bot;
    public final String key;
    public final boolean important;
    public final CharSequence name;
    public final IconCompat icon;

    public static final class Builder {
        public String uri;
        public boolean bot;
        public String key;
        public boolean important;
        public CharSequence name;
        public IconCompat icon;
    }

    public static final class PersonConverter {
        public static Person toPerson(PersonCompat person) {
            Person.Builder builder = new Person.Builder().setName(person.name);
            Icon platformIcon = null;
            IconCompat iconCompat = person.icon;
            if (iconCompat != null) {
                // A null IconCompat leaves the platform icon null, which Person.Builder.setIcon
                // accepts.
                platformIcon = IconCompat.a_2.f(iconCompat, null);
            }
            return builder.setIcon(platformIcon).setUri(person.uri).setKey(person.key).setBot(person.bot).setImportant(person.important).build();
        }

        public static PersonCompat fromPerson(Person person) {
            Builder builder = new Builder();
            builder.name = person.getName();
            IconCompat iconCompat;
            if (person.getIcon() != null) {
                Icon icon = person.getIcon();
                PorterDuff.Mode tintMode = IconCompat.k;
                // Type 2 is rebuilt from two values read off the icon, and types 4 and 6 keep only
                // the URI string. Any other type stores the platform Icon itself under type -1.
                int iconType = IconCompat.a_2.c(icon);
                if (iconType == 2) {
                    iconCompat = IconCompat.b(IconCompat.a_2.b(icon), IconCompat.a_2.a(icon));
                } else if (iconType == 4) {
                    Uri iconUri = IconCompat.a_2.d(icon);
                    String uriString = iconUri.toString();
                    iconCompat = new IconCompat(4);
                    iconCompat.b = uriString;
                } else if (iconType == 6) {
                    Uri iconUri = IconCompat.a_2.d(icon);
                    String uriString = iconUri.toString();
                    iconCompat = new IconCompat(6);
                    iconCompat.b = uriString;
                } else {
                    iconCompat = new IconCompat(-1);
                    iconCompat.b = icon;
                }
            } else {
                iconCompat = null;
            }
            builder.icon = iconCompat;
            builder.uri = person.getUri();
            builder.key = person.getKey();
            builder.bot = person.isBot();
            builder.important = person.isImportant();
            return new PersonCompat(builder);
        }
    }

    /**
     * Copies each builder field once, so later changes to the builder do not reach this object.
     * The name and icon references are still shared with it.
     */
    public PersonCompat(Builder builder) {
        this.name = builder.name;
        this.icon = builder.icon;
        this.uri = builder.uri;
        this.key = builder.key;
        this.bot = builder.bot;
        this.important = builder.important;
    }
}
