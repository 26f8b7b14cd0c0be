/*
 * A text span that paints its characters with a linear gradient over a fixed width-by-height box.
 */
package app.valvotec.util;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.jvm.internal.Intrinsics;

public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {
    public final int endColor;
    public final int height;
    public final int startColor;
    public final int width;

    public GradientTextStyle(int startColor, int endColor, int width, int height) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.width = width;
        this.height = height;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        Intrinsics.checkNotNullParameter(tp, "tp");
        // The gradient runs diagonally from (0,0) to (width,height) through three stops at 0, 0.2
        // and 1, with a fixed middle color at 0.2. REPEAT makes it restart past the box.
        tp.setShader(new LinearGradient(0.0f, 0.0f, this.width, this.height, new int[]{this.startColor, Color.parseColor("#0051EF"), this.endColor}, new float[]{0.0f, 0.2f, 1.0f}, Shader.TileMode.REPEAT));
    }
}
