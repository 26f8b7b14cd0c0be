/*
 * Applies a width and height chosen in the custom size dialog to the resize screen and remembers
 * the choice. It sets the activity's aspect ratio and builds a custom template. It inserts that
 * template into the controller's list when no listed item shares its id, and selects it. Finally
 * it writes the size with a timestamp as JSON to shared preferences.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;

import ixvelio.app.valvotec.IxveLioApplication;
import ixvelio.app.valvotec.data.ResizeCustomSize;
import ixvelio.app.valvotec.data.template.AspectRatio;
import ixvelio.app.valvotec.data.template.Template;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

public final class CustomSizeSaver extends Lambda implements Function2 {
    public final ResizeActivity activity;

  public CustomSizeSaver(ResizeActivity resizeActivity) {
    super(2  );
    this.activity = resizeActivity;
  }

  @Override
  public final Object invoke(Object boxedWidth, Object boxedHeight) {
    // Both arguments arrive boxed; casting to Number accepts any numeric box, and intValue
    // truncates any fractional part.
    int width = ((Number) boxedWidth).intValue();
    int height = ((Number) boxedHeight).intValue();
    AspectRatio aspectRatio = new AspectRatio(width, height);
    this.activity.updateAspectRatio(aspectRatio);
    Template customTemplate = this.activity.createCustomTemplate(width, height);
    ResizeActivity resizeActivity = this.activity;
    // Linear search for the first item whose id equals the new template's id; existing stays null
    // when nothing matches, including when the list is empty.
    Iterator<Template> iterator = resizeActivity.getController().getItems().iterator();
    Template existing;
    while (true) {
      if (!iterator.hasNext()) {
        existing = null;
        break;
      } else {
        existing = iterator.next();
        if (Intrinsics.areEqual(existing.getId(), customTemplate.getId())) {
          break;
        }
      }
    }
    // Add the custom template right after the first entry unless it is already listed.
    if (existing == null) {
      ResizeController controller = resizeActivity.getController();
      // A mutable copy is edited and handed back through setItems rather than changing the
      // controller's list in place; add at index 1 needs at least one existing item, otherwise it
      // throws IndexOutOfBoundsException.
      List<Template> items = CollectionsKt.toMutableList(resizeActivity.getController().getItems());
      items.add(1, customTemplate);
      controller.setItems(items);
    }
    // The newly built template is selected even when an item with the same id was already listed,
    // so selection does not use the listed object.
    resizeActivity.getController().setSelectedTemplate(customTemplate);
    long currentTimeMillis = System.currentTimeMillis();
    ResizeCustomSize resizeCustomSize = new ResizeCustomSize(width, height, currentTimeMillis);
    Context context = IxveLioApplication.Companion.getAppContext();
    final Gson gson = new Gson();
    StringWriter stringWriter = new StringWriter();
    // Serialization failure is rethrown as unchecked JsonIOException, so nothing is written to preferences in
    // that case.
    try {
      gson.toJson(resizeCustomSize, ResizeCustomSize.class, gson.newJsonWriter(stringWriter));
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
    String result = stringWriter.toString();
    SharedPreferences.Editor editor = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit();
    // Each save overwrites the single RESIZE_CUSTOM_SIZE entry, so only the latest custom size is
    // kept, and apply commits the write asynchronously.
    editor.putString("RESIZE_CUSTOM_SIZE", result).apply();
    return Unit.INSTANCE;
  }
}
