/*
 * Immutable background model with an id, an optional image, a label, an optional position and a
 * color string. Gson reads it through the annotated JSON names, and it travels between Android
 * components as a Parcelable. The mask constructor fills in defaults, and equals and hashCode
 * compare all five fields with nulls allowed. writeToParcel and the nested creator must use the
 * same field order.
 */
package app.template;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.data.template.Image;
import ixvelio.app.valvotec.data.template.Position;

public final class Background implements Parcelable {
   /**
    * Android finds this static field by the name CREATOR when rebuilding instances from a Parcel,
    * so it must stay public, static and keep that name.
    */
   public static final Parcelable.Creator<Background> CREATOR = new Background.BackgroundCreator();
   /**
    * Gson matches JSON keys by these annotated names rather than by field names, so
    * "background_color" fills backgroundColor and renaming a field leaves its key unchanged.
    */
   @com.google.gson.annotations.SerializedName("id")
   public final String id;
   @com.google.gson.annotations.SerializedName("image")
   public final Image image;
   @com.google.gson.annotations.SerializedName("label")
   public final String label;
   @com.google.gson.annotations.SerializedName("position")
   public final Position position;
   @com.google.gson.annotations.SerializedName("background_color")
   public final String backgroundColor;

   public Background() {
      // Mask 31 sets all five bits, which gives id "background", no image, label "Background", a
      // default Position and no color.
      this(null, null, null, null, 31);
   }

   public Background(String id, Image image, String label, Position position, String backgroundColor) {
      this.id = id;
      this.image = image;
      this.label = label;
      this.position = position;
      this.backgroundColor = backgroundColor;
   }

   // Each set bit of the mask replaces the matching argument with its default value.
   public Background(String id, Image image, Position position, String backgroundColor, int defaults) {
      // There is no label parameter here: bit 4 yields "Background" and a clear bit yields null.
      // Example: mask 29 (16+8+4+1) keeps only the image, while mask 6 (4+2) keeps id, position
      // and color but drops the image.
      this((defaults & 1) != 0 ? "background" : id,
            (defaults & 2) != 0 ? null : image,
            (defaults & 4) != 0 ? "Background" : null,
            (defaults & 8) != 0 ? new Position(0.0F, null, 0, 7, null) : position,
            (defaults & 16) != 0 ? null : backgroundColor);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Background)) {
         return false;
      } else {
         Background background = (Background)other;
         // Fields are compared in declaration order with null-safe equality, so two instances
         // whose fields are all null are equal.
         if (!Intrinsics.areEqual(this.id, background.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.image, background.image)) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, background.label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.position, background.position)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.backgroundColor, background.backgroundColor);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The result is (((id*31+image)*31+label)*31+position)*31+color, and a null field
      // contributes 0. An all-null instance therefore hashes to 0, consistent with equals.
      String text = this.id;
      int colorHash = 0;
      int result;
      if (text == null) {
         result = 0;
      } else {
         result = text.hashCode();
      }

      result *= 31;
      Image imageValue = this.image;
      int fieldHash;
      if (imageValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = imageValue.hashCode();
      }

      result = (result + fieldHash) * 31;
      text = this.label;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      result = (result + fieldHash) * 31;
      Position positionValue = this.position;
      if (positionValue == null) {
         fieldHash = 0;
      } else {
         fieldHash = positionValue.hashCode();
      }

      text = this.backgroundColor;
      if (text != null) {
         colorHash = text.hashCode();
      }

      return (result + fieldHash) * 31 + colorHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Background(id=");
      builder.append(this.id);
      builder.append(", image=");
      builder.append(this.image);
      builder.append(", label=");
      builder.append(this.label);
      builder.append(", position=");
      builder.append(this.position);
      builder.append(", color=");
      return builder.append(this.backgroundColor).append(')').toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // Each nested object is preceded by an int flag, 1 before the object or 0 for null, while
      // writeString carries a null string itself. The write order id, image, label, position,
      // color must match createFromParcel exactly.
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.id);
      Image imageValue = this.image;
      if (imageValue == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         imageValue.writeToParcel(out, flags);
      }

      out.writeString(this.label);
      Position positionValue = this.position;
      if (positionValue == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         positionValue.writeToParcel(out, flags);
      }

      out.writeString(this.backgroundColor);
   }

   public static final class BackgroundCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Java evaluates constructor arguments left to right, so the reads follow the order
         // writeToParcel used. A 0 flag skips the nested creator and leaves that field null.
         return new Background(parcel.readString(), parcel.readInt() == 0 ? null : (Image)Image.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() == 0 ? null : (Position)Position.CREATOR.createFromParcel(parcel), parcel.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         return new Background[size];
      }
   }
}
