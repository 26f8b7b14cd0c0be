/*
 * Epoxy controller behind the home list. For each HomeTemplateCategory it emits a title model
 * followed by a horizontal carousel of template cards. items and the three callbacks are
 * observable delegated properties whose setters call requestModelBuild, so assigning any of them
 * rebuilds the list. Card and "see all" clicks capture a category and template, but the handlers
 * look them up again by ID in the current items before calling a callback. The carousel for a
 * category with ID "template_white" gets white cards; every other category gets TemplateCardModel
 * cards.
 */
package ixvelio.app.valvotec.screen.home.view;

import analytics.events.TemplateEditorEvents;

import android.view.View;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import kotlin.properties.ObservableProperty;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import ixvelio.app.valvotec.data.HomeTemplateCategory;
import ixvelio.app.valvotec.data.template.Template;

public final class HomeEpoxyController extends EpoxyController {
    /**
     * Property metadata shared by the delegates, filled in the static block: index 0 items, 1
     * callback, 2 seeAllCallback, 3 moreCallback. Getters and setters must use these same indices.
     */
    static final KProperty<Object>[] properties;
    private final ReadWriteProperty itemsDelegate = new ItemsProperty(this);
    /**
     * The callbacks start as null, so clicks do nothing until a setter assigns one.
     */
    private final ReadWriteProperty callbackDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            HomeEpoxyController.this.requestModelBuild();
        }
    };
    private final ReadWriteProperty seeAllCallbackDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            HomeEpoxyController.this.requestModelBuild();
        }
    };
    private final ReadWriteProperty moreCallbackDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            HomeEpoxyController.this.requestModelBuild();
        }
    };

    @Override
    public void buildModels() {
        // List order follows items. Each category adds its title model with the bare category ID
        // and then its carousel, so duplicate category IDs would produce duplicate model IDs.
        Iterator iterator = this.getItems().iterator();

        while(iterator.hasNext()) {
            HomeTemplateCategory item = (HomeTemplateCategory)iterator.next();
            HomeTemplateTitleModel model = new HomeTemplateTitleModel();
            String id = item.getId();
            model.id(id);
            model.setItem(item);
            model.setClickListener(new CategoryClickListener(this, item));
            this.add(model);
            this.homeItemView(item);
        }

    }

    /**
     * Linear scan for the first category whose ID equals id (areEqual also matches two nulls). It
     * throws NoSuchElementException when none matches, for example when items were replaced after
     * a card was bound.
     */
    private final HomeTemplateCategory getItem(String id) {
        Iterator iterator = this.getItems().iterator();

        HomeTemplateCategory found;
        while(true) {
            if (iterator.hasNext()) {
                HomeTemplateCategory element = (HomeTemplateCategory)iterator.next();
                if (!Intrinsics.areEqual(element.getId(), id)) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        HomeTemplateCategory match = found;
        if (match == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        } else {
            return match;
        }
    }

    /**
     * A category whose item list is null is treated as empty, so the lookup throws instead of
     * returning null. An unknown cateId throws earlier, in getItem.
     */
    private final Template getTemplate(String cateId, String templateId) {
        List items = this.getItem(cateId).getItems();
        List templates = items == null ? EmptyList.INSTANCE : items;
        Iterator iterator = templates.iterator();

        Object found;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                Template template = (Template)element;
                String id = template.getId();
                if (!Intrinsics.areEqual(id, templateId)) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        Template match = (Template)found;
        if (match == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        } else {
            return match;
        }
    }

    /**
     * The lookup is skipped entirely when no callback is set, so stale IDs only throw if a
     * callback exists.
     */
    private final void onTemplateSelected(String cateId, String templateId) {
        Function1<Template, Unit> callback = this.getCallback();
        if (callback != null) {
            Template template = this.getTemplate(cateId, templateId);
            callback.invoke(template);
        }

    }

    /**
     * Passes the category re-fetched from the current items by ID, not the instance captured when
     * the model was built.
     */
    private static final void handleMoreClick(HomeEpoxyController controller, HomeTemplateCategory item, View view) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(item, "item");
        Function1<HomeTemplateCategory, Unit> moreCallback = controller.getMoreCallback();
        if (moreCallback != null) {
            HomeTemplateCategory category = controller.getItem(item.getId());
            moreCallback.invoke(category);
        }

    }

    private final void homeItemView(HomeTemplateCategory item) {
        HomeCarouselModel carousel = new HomeCarouselModel();
        // The "home_service_carousel_" prefix keeps the carousel's ID distinct from the title
        // model, which uses the bare category ID.
        carousel.id("home_service_carousel_" + item.getId());
        // Carousel.Padding.dp takes left, top, right, bottom and item spacing: 16dp on each side,
        // no vertical padding and 12dp between cards.
        carousel.setPadding(Carousel.Padding.dp(16, 0, 16, 0, 12));
        List list = item.getItems();
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // Long rows are cut to six entries followed by the "see all" item.
        if (list.size() > 6) {
            // toMutableList copies, so the category's own list is left untouched. For example, 9
            // templates become the first 6 plus the "more" item, giving 7 cells; with 6 or fewer
            // the list is used as is.
            List limited = CollectionsKt.toMutableList(list.subList(0, 6));
            list = limited;
            limited.add(HomeTemplateSizes.moreItemTemplate);
        }

        ArrayList models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Template template : (Iterable<Template>)list) {
            Intrinsics.checkNotNullParameter(template, "template");
            // Any entry whose ID equals moreItemTemplate's ID becomes a "see all" cell; the rest
            // are white or normal cards depending on the category ID.
            models.add(Intrinsics.areEqual(template.getId(), HomeTemplateSizes.moreItemTemplate.getId()) ? this.seeAllTemplate(item)
                    : Intrinsics.areEqual(item.getId(), "template_white") ? this.whiteTemplate(item, template)
                    : this.normalTemplate(item, template));
        }

        carousel.setModels(models);
        this.add(carousel);
    }

    private final HomeTemplateSeeAllModel seeAllTemplate(HomeTemplateCategory item) {
        HomeTemplateSeeAllModel seeAll = new HomeTemplateSeeAllModel();
        // The ID "See all " plus the category ID keeps each category's "see all" cell unique
        // across carousels.
        seeAll.id("See all " + item.getId());
        View.OnClickListener listener = (v) -> {
            handleSeeAllClick(this, item, v);
        };

        seeAll.notifyMutation();
        seeAll.clickListener = listener;

        return seeAll;
    }

    private static final void handleSeeAllClick(HomeEpoxyController controller, HomeTemplateCategory item, View view) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(item, "item");
        Function1<HomeTemplateCategory, Unit> seeAllCallback = controller.getSeeAllCallback();
        if (seeAllCallback != null) {
            seeAllCallback.invoke(controller.getItem(item.getId()));
        }
    }

    /**
     * Scans the whole category, not the truncated row, for the template with the smallest aspect
     * ratio; on a tie the earlier one is kept. An empty category leaves maxDimension null. The
     * scan repeats for every white card.
     */
    private final HomeTemplateWhiteItemModel whiteTemplate(HomeTemplateCategory item, Template template) {
        List items = item.getItems();
        Iterator iterator = (items == null ? EmptyList.INSTANCE : items).iterator();
        boolean hasNext = iterator.hasNext();
        // Find the template with the smallest ratio in this category.
        Object min;
        if (!hasNext) {
            min = null;
        } else {
            min = iterator.next();
            if (iterator.hasNext()) {
                float minRatio = TemplateEditorEvents.aspectRatio((Template)min);
                do {
                    Object next = iterator.next();
                    float ratio = TemplateEditorEvents.aspectRatio((Template)next);
                    if (Float.compare(minRatio, ratio) > 0) {
                        min = next;
                        minRatio = ratio;
                    }
                } while(iterator.hasNext());
            }
        }

        Template minTemplate = (Template)min;
        // Every white card in one category gets the same maxDimension, taken from the category's
        // smallest-ratio template.
        String maxDimension = minTemplate != null ? TemplateEditorEvents.dimensionRatio(minTemplate) : null;
        HomeTemplateWhiteItemModel whiteModel = new HomeTemplateWhiteItemModel();
        whiteModel.id(template.getId());
        BitSet setFlags = whiteModel.setFlags;
        // Bits 0 and 1 record that item and gridCol were assigned.
        setFlags.set(0);
        whiteModel.notifyMutation();
        whiteModel.item = template;
        String gridCol = item.getGridCol();
        // White cards default to a gridCol of "3.5" when the category gives none; normal cards
        // default to "2.5".
        String size = gridCol == null ? "3.5" : gridCol;
        setFlags.set(1);
        whiteModel.notifyMutation();
        whiteModel.gridCol = size;
        whiteModel.notifyMutation();
        whiteModel.maxDimension = maxDimension;
        whiteModel.notifyMutation();
        // Thumbnail size is fixed at 24 for every white card.
        whiteModel.thumbnailSize = 24.0F;
        View.OnClickListener listener = (v) -> {
            handleWhiteTemplateClick(this, item, template, v);
        };

        whiteModel.notifyMutation();
        whiteModel.clickListener = listener;

        return whiteModel;
    }

    private final TemplateCardModel normalTemplate(HomeTemplateCategory item, Template template) {
        TemplateCardModel card = new TemplateCardModel();
        card.id(template.getId());
        BitSet setFlags = card.getAssignedAttributes();
        setFlags.set(0);
        card.notifyMutation();
        card.item = template;
        String gridCol = item.getGridCol();
        String size = gridCol == null ? "2.5" : gridCol;
        setFlags.set(1);
        card.notifyMutation();
        card.gridCol = size;
        View.OnClickListener listener = (v) -> {
            handleNormalTemplateClick(this, item, template, v);
        };

        card.notifyMutation();
        card.clickListener = listener;

        return card;
    }

    private static final void handleWhiteTemplateClick(HomeEpoxyController controller, HomeTemplateCategory item, Template template, View view) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(template, "template");
        // White and normal cards route their clicks the same way, re-resolving both IDs through
        // onTemplateSelected.
        controller.onTemplateSelected(item.getId(), template.getId());
    }

    private static final void handleNormalTemplateClick(HomeEpoxyController controller, HomeTemplateCategory item, Template template, View view) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(template, "template");
        controller.onTemplateSelected(item.getId(), template.getId());
    }

    public final Function1<Template, Unit> getCallback() {
        return (Function1)this.callbackDelegate.getValue(this, properties[1]);
    }

    public final List<HomeTemplateCategory> getItems() {
        return (List)this.itemsDelegate.getValue(this, properties[0]);
    }

    public final Function1<HomeTemplateCategory, Unit> getMoreCallback() {
        return (Function1)this.moreCallbackDelegate.getValue(this, properties[3]);
    }

    public final Function1<HomeTemplateCategory, Unit> getSeeAllCallback() {
        return (Function1)this.seeAllCallbackDelegate.getValue(this, properties[2]);
    }

    public final void setCallback(Function1<? super Template, Unit> callback) {
        this.callbackDelegate.setValue(this, properties[1], callback);
    }

    public final void setItems(List<HomeTemplateCategory> items) {
        // Null is rejected here. Kotlin's ObservableProperty calls afterChange on every set, so
        // even reassigning the same list triggers a rebuild.
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.itemsDelegate.setValue(this, properties[0], items);
    }

    public final void setMoreCallback(Function1<? super HomeTemplateCategory, Unit> moreCallback) {
        this.moreCallbackDelegate.setValue(this, properties[3], moreCallback);
    }

    public final void setSeeAllCallback(Function1<? super HomeTemplateCategory, Unit> seeAllCallback) {
        this.seeAllCallbackDelegate.setValue(this, properties[2], seeAllCallback);
    }

    static {
        // Each reference carries the property name and getter signature that is passed to the
        // delegates as their KProperty.
        KProperty[] delegatedProperties = new KProperty[4];
        delegatedProperties[0] = new MutablePropertyReference1Impl(HomeEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
        delegatedProperties[1] = new MutablePropertyReference1Impl(HomeEpoxyController.class, "callback", "getCallback()Lkotlin/jvm/functions/Function1;", 0);
        delegatedProperties[2] = new MutablePropertyReference1Impl(HomeEpoxyController.class, "seeAllCallback",
                "getSeeAllCallback()Lkotlin/jvm/functions/Function1;", 0);
        delegatedProperties[3] = new MutablePropertyReference1Impl(HomeEpoxyController.class, "moreCallback",
                "getMoreCallback()Lkotlin/jvm/functions/Function1;", 0);
        properties = delegatedProperties;
    }

    /**
     * Public entry to the private handleMoreClick, taking the controller explicitly.
     */
    public static void onMoreClicked(HomeEpoxyController controller, HomeTemplateCategory category, View view) {
        handleMoreClick(controller, category, view);
    }
}
