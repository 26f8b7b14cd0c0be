/*
 * Builds a fixed set of sample Template objects once, when the class is initialized: three basic
 * color templates, seven profile templates, nine product templates, a list of twelve color
 * templates and a list of fourteen white templates. Field initializers and the static block run in
 * textual order, so the four templates with inline initializers exist before the block starts.
 * Static helpers build the recurring pieces (square ratios and images, single-object layer lists,
 * layered profile designs) and create new objects on every call, so no two templates share an
 * image, layer list or background. buildTemplateImageUrl stands apart and turns an asset path into
 * an image address.
 */
package app.template;


import kotlin.collections.CollectionsKt;

import java.util.List;

import ixvelio.app.valvotec.IxveLioApplication;
import ixvelio.app.valvotec.R;

import ixvelio.app.valvotec.data.template.AspectRatio;
import ixvelio.app.valvotec.data.template.Center;
import ixvelio.app.valvotec.data.template.Concept;
import ixvelio.app.valvotec.data.template.Image;
import ixvelio.app.valvotec.data.template.Position;
import ixvelio.app.valvotec.data.template.Template;


public final class TemplateCatalog {
   /**
    * The three basic templates differ only in id, background color, name key and thumbnail. Their
    * layout comes entirely from createBasicTemplate.
    */
   public static final Template basicWhiteTemplate = createBasicTemplate("template_basic_white", "#FFFFFF", "common_white", "thumbnails/thumb-basic-white.jpg");
   public static final Template basicBlackTemplate = createBasicTemplate("template_basic_black", "#000000", "common_black", "thumbnails/thumb-basic-black.jpg");
   public static final Template basicTransparentTemplate = createBasicTemplate("template_basic_transparent", "#00000000", "common_transparent", "thumbnails/thumb-basic-transparent.jpg");
   public static final Template profileTemplate1 = createProfileTemplate("template_profile_1", "thumbnails/thumb-profile-01.jpg", "images/bg-profile-yellow.jpg");
   /**
    * These fields have no initializer. Each is assigned exactly once in the static block, which is
    * required for static final fields.
    */
   public static final Template profileTemplate2;
   public static final Template profileTemplate3;
   public static final Template profileTemplate4;
   public static final Template profileTemplate5;
   public static final Template profileTemplate6;
   public static final Template profileTemplate7;
   public static final Template productTemplate1;
   public static final Template productTemplate2;
   public static final Template productTemplate3;
   public static final Template productTemplate4;
   public static final Template productTemplate5;
   public static final Template productTemplate6;
   public static final Template productTemplate7;
   public static final Template productTemplate8;
   public static final Template productTemplate9;
   /**
    * Both lists are built with listOf at the end of the static block, and their element order is
    * the order written there.
    */
   public static final List<Template> colorTemplates;
   public static final List<Template> whiteTemplates;

   static {
      // Profiles 2 and 3 use the layout with a circle top and a circle bottom around the person.
      // Profiles 1, 4, 5 and 6 use the single-circle layout from createProfileTemplate.
      profileTemplate2 = createCircleTemplate("template_profile_2", "thumbnails/thumb-profile-02.jpg", "images/bg-profile-pink.jpg");
      profileTemplate3 = createCircleTemplate("template_profile_3", "thumbnails/thumb-profile-03.jpg", "images/bg-profile-rainbow.jpg");
      profileTemplate4 = createProfileTemplate("template_profile_4", "thumbnails/thumb-profile-04.jpg", "images/bg-profile-gradient.jpg");
      profileTemplate5 = createProfileTemplate("template_profile_5", "thumbnails/thumb-profile-05.jpg", "images/bg-profile-green.jpg");
      profileTemplate6 = createProfileTemplate("template_profile_6", "thumbnails/thumb-profile-06.jpg", "images/bg-profile-linear.jpg");
      // Profile 7 is built inline with the same three-layer pattern as createCircleTemplate but
      // uses triangle images. Its person layer gets the id "main_layer" instead of
      // "demo-img-girl-1".
      AspectRatio profileRatio = new AspectRatio(1024, 1024);
      Image backgroundImage = createSquareImage(1024, "images/bg-profile-gradient-2.jpg");
      // Mask 29 keeps only the image, so this background gets id "background", label "Background",
      // the default Position and no color.
      Background background = new Background(null, backgroundImage, null, null, 29);
      Image triangleTopImage = new Image("images/sharp-triangle-top.png", "bitmap", 1024, 512);
      Position layerPosition = new Position(1.0F, new Center(0.5F, 0.25F), 0);
      Concept triangleTop = new Concept("triangle_top", null, triangleTopImage, "Triangle Top", null, layerPosition, null, null, null, null, null, null, 4050, null);
      Image personImage = new Image("images/demo-img-girl-1.png", null, 776, 1024, 2, null);
      layerPosition = new Position(0.9F, new Center(0.5F, 0.5F), 0);
      // Only the person Concept passes true in the eleventh argument, as every main subject layer
      // in this class does. The decorative triangles leave that argument null.
      Concept person = new Concept("main_layer", null, personImage, "Person", null, layerPosition, null, null, null, null, true, null, 3026, null);
      Image triangleBottomImage = new Image("images/sharp-triangle-bottom.png", "bitmap", 1024, 512);
      layerPosition = new Position(1.0F, new Center(0.5F, 0.75F), 0);
      Concept triangleBottom = new Concept("triangle_bottom", null, triangleBottomImage, "Triangle Bottom", null, layerPosition, null, null, null, null, null, null, 4050, null);
      // reversed turns [triangleTop, person, triangleBottom] into [triangleBottom, person,
      // triangleTop], and the template receives that reversed order.
      List layers = CollectionsKt.reversed(CollectionsKt.listOf(new Concept[]{triangleTop, person, triangleBottom}));
      profileTemplate7 = new Template("template_profile_7", null, "thumbnails/thumb-profile-07.jpg", null, null, null, null, profileRatio, background, layers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33553530, null);
      // Each product calls squareAspectRatio, createBackgroundImage and a layer helper afresh.
      // Every template therefore owns its own objects even though productRatio, background and
      // layers are reassigned, and a template built earlier keeps what it was given. Products 1 to
      // 3 use the bottle layer, 4 to 6 the clock and 7 to 9 the cosmetic item.
      AspectRatio productRatio = squareAspectRatio();
      background = new Background(null, createBackgroundImage("images/bg-product-01.png"), null, null, 29);
      layers = bottleLayers();
      productTemplate1 = new Template("template_product_1", null, "thumbnails/thumb-product-01.jpg", null, null, null, null, productRatio, background, layers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33553530, null);
      productRatio = squareAspectRatio();
      background = new Background(null, createBackgroundImage("images/bg-product-02.png"), null, null, 29);
      layers = bottleLayers();
      productTemplate2 = new Template("template_product_2", null, "thumbnails/thumb-product-02.jpg", null, null, null, null, productRatio, background, layers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33553530, null);
      productRatio = squareAspectRatio();
      background = new Background(null, createBackgroundImage("images/bg-product-03.png"), null, null, 29);
      layers = bottleLayers();
      productTemplate3 = new Template("template_product_3", null, "thumbnails/thumb-product-03.jpg", null, null, null, null, productRatio, background, layers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33553530, null);
      productRatio = squareAspectRatio();
      background = new Background(null, createBackgroundImage("images/bg-product-04.png"), null, null, 29);
      layers = clockLayers();
      productTemplate4 = new Template("template_product_4", null, "thumbnails/thumb-product-04.jpg", null, null, null, null, productRatio, background, layers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33553530, null);
      productRatio = squareAspectRatio();
      background = new Background(null, createBackgroundImage("images/bg-product-05.png"), null, null, 29);
      layers = clockLayers();
      productTemplate5 = new Template("template_product_5", null, "thumbnails/thumb-product-05.jpg", null, null, null, null, productRatio, background, layers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33553530, null);
      productRatio = squareAspectRatio();
      background = new Background(null, createBackgroundImage("images/bg-product-06.png"), null, null, 29);
      layers = clockLayers();
      productTemplate6 = new Template("template_product_6", null, "thumbnails/thumb-product-06.jpg", null, null, null, null, productRatio, background, layers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33553530, null);
      productRatio = squareAspectRatio();
      background = new Background(null, createBackgroundImage("images/bg-product-07.png"), null, null, 29);
      layers = cosmeticLayers();
      productTemplate7 = new Template("template_product_7", null, "thumbnails/thumb-product-07.jpg", null, null, null, null, productRatio, background, layers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33553530, null);
      productRatio = squareAspectRatio();
      background = new Background(null, createBackgroundImage("images/bg-product-08.png"), null, null, 29);
      layers = cosmeticLayers();
      productTemplate8 = new Template("template_product_8", null, "thumbnails/thumb-product-08.jpg", null, null, null, null, productRatio, background, layers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33553530, null);
      productRatio = squareAspectRatio();
      background = new Background(null, createBackgroundImage("images/bg-product-09.png"), null, null, 29);
      layers = cosmeticLayers();
      productTemplate9 = new Template("template_product_9", null, "thumbnails/thumb-product-09.jpg", null, null, null, null, productRatio, background, layers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33553530, null);
      // Each call builds a complete template whose id and background color both come from the hex
      // string. For example, "#F9FAFB" gives the id "template_color_#F9FAFB".
      colorTemplates = CollectionsKt.listOf(new Template[]{createColorTemplate("#F9FAFB"), createColorTemplate("#EDF0F5"), createColorTemplate("#FFF2ED"), createColorTemplate("#FDF1E0"), createColorTemplate("#FBF6D0"), createColorTemplate("#EFF8DE"), createColorTemplate("#E2F8E3"), createColorTemplate("#DAF6F6"), createColorTemplate("#E3EEFB"), createColorTemplate("#EBEAFD"), createColorTemplate("#F7E7FA"), createColorTemplate("#FFE7EC")});
      // The white templates share one shape: a white background built with mask 15 and a null
      // layer list. Mask 15 keeps only the color and supplies id "background", label "Background"
      // and the default Position. The entries differ only in id, icon, name key and aspect ratio.
      Template customTemplate = new Template
      (
            "template_white_custom",
            null,
            "icons/icon-custom.png",
            null,
            null,
            "common_custom",
            null,
            new AspectRatio(1080, 1080),
            new Background(null, null, null, "#FFFFFF", 15),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            33554010,
            null
      );
      Template storyTemplate = new Template("template_white_story", null, "icons/icon-instagram-colour.png", null, null, "white_template_story_no_translate", null, new AspectRatio(1080, 1920), new Background(null, null, null, "#FFFFFF", 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554010, null);
      // Portrait uses 1080 by 1440 and shares the generic image icon with the square and landscape
      // entries.
      Template portraitTemplate = new Template("template_white_portrait", null, "icons/icon-image.png", null, null, "common_portrait", null, new AspectRatio(1080, 1440), new Background(null, null, null, "#FFFFFF", 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554010, null);
      Template squareTemplate = new Template("template_white_square", null, "icons/icon-image.png", null, null, "common_square", null, new AspectRatio(2000, 2000), new Background(null, null, null, "#FFFFFF", 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554010, null);
      // Landscape swaps the story dimensions to 1920 by 1080.
      Template landscapeTemplate = new Template("template_white_landscape", null, "icons/icon-image.png", null, null, "common_landscape", null, new AspectRatio(1920, 1080), new Background(null, null, null, "#FFFFFF", 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554010, null);
      // At 851 by 315, the cover entry has the widest ratio in the white list.
      Template fbCoverTemplate = new Template("template_white_fb_cover", null, "icons/icon-facebook-colour.png", null, null, "white_template_facebook_cover", null, new AspectRatio(851, 315), new Background(null, null, null, "#FFFFFF", 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554010, null);
      Template youtubeTemplate = new Template("template_white_youtube", null, "icons/icon-youtube-colour.png", null, null, "white_template_youtube_cover", null, new AspectRatio(2560, 1440), new Background(null, null, null, "#FFFFFF", 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554010, null);
      Template fbPostTemplate = new Template("template_white_fb_post", null, "icons/icon-facebook-colour.png", null, null, "white_template_facebook_post", null, new AspectRatio(1440, 1080), new Background(null, null, null, "#FFFFFF", 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554010, null);
      Template shopifyTemplate = new Template("template_white_shopify", null, "icons/icon-shopify-colour.png", null, null, "white_template_shopify", null, new AspectRatio(2000, 2000), new Background(null, null, null, "#FFFFFF", 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554010, null);
      Template etsyTemplate = new Template("template_white_etsy", null, "icons/icon-etsy-colour.png", null, null, "white_template_etsy", null, new AspectRatio(2000, 2000), new Background(null, null, null, "#FFFFFF", 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554010, null);
      Template amazonTemplate = new Template("template_white_amazon", null, "icons/icon-amazon-colour.png", null, null, "white_template_amazon", null, new AspectRatio(2000, 2000), new Background(null, null, null, "#FFFFFF", 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554010, null);
      Template ebayTemplate = new Template("template_white_ebay", null, "icons/icon-ebay-colour.png", null, null, "white_template_ebay", null, new AspectRatio(2000, 2000), new Background(null, null, null, "#FFFFFF", 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554010, null);
      Template marketTemplate = new Template("template_white_market", null, "icons/icon-facebook-colour.png", null, null, "white_template_fb_market", null, new AspectRatio(2000, 2000), new Background(null, null, null, "#FFFFFF", 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554010, null);
      Template tiktokTemplate = new Template("template_white_toptop", null, "icons/icon-tiktok-colour.png", null, null, "white_templat_tiktok", null, new AspectRatio(1080, 1920), new Background(null, null, null, "#FFFFFF", 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554010, null);
      // Callers see the entries in this order, starting with the custom 1080 by 1080 entry,
      // fourteen in all.
      whiteTemplates = CollectionsKt.listOf(new Template[]{customTemplate, storyTemplate, portraitTemplate, squareTemplate, landscapeTemplate, fbCoverTemplate, youtubeTemplate, fbPostTemplate, shopifyTemplate, etsyTemplate, amazonTemplate, ebayTemplate, marketTemplate, tiktokTemplate});
   }

   /**
    * Builds a 2000 by 2000 template with one centered demo bag layer over a solid color. Mask 6
    * drops the image and sets label "Background" but keeps the derived id, the centered Position
    * and the color. For example, id "template_basic_white" gives the background id
    * "template_basic_white-background".
    */
   public static Template createBasicTemplate(String id, String color, String nameKey, String thumbnail) {
      AspectRatio ratio = new AspectRatio(2000, 2000);
      String backgroundId = id.concat("-background");
      Background background = new Background(backgroundId, null, new Position(1.0F, new Center(0.5F, 0.5F), 0), color, 6);
      Image image = new Image("images/demo-img-red-bag.png", "bitmap", 1187, 1400);
      Concept layer = new Concept("demo-img-red-bag", null, image, "Thing", null, new Position(1.0F, new Center(0.5F, 0.5F), 0), null, null, null, null, true, null, 3026, null);
      List layers = CollectionsKt.listOf(layer);
      return new Template(id, null, thumbnail, false, null, nameKey, true, ratio, background, layers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33553426, null);
   }

   /**
    * Builds a square template with one centered watch layer. Mask 15 keeps only the given color on
    * the background. The color string is passed through unchecked and also becomes part of the id.
    */
   public static Template createColorTemplate(String color) {
      String id = "template_color_".concat(color);
      AspectRatio ratio = squareAspectRatio();
      Background background = new Background(null, null, null, color, 15);
      Image image = new Image("images/demo-img-watch.png", "bitmap", 858, 1600);
      Concept layer = new Concept("main_layer", null, image, "Watch", null, new Position(1.0F, new Center(0.5F, 0.5F), 0), null, null, null, null, true, null, 3026, null);
      List layers = CollectionsKt.listOf(layer);
      return new Template(id, null, null, null, null, null, null, ratio, background, layers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33553534, null);
   }

   /**
    * Background images are square at 2000 by 2000, the same as squareAspectRatio.
    */
   public static Image createBackgroundImage(String path) {
      return createSquareImage(2000, path);
   }

   /**
    * Both dimensions take size, so createSquareImage(1024, p) gives a 1024 by 1024 Image for path
    * p.
    */
   public static Image createSquareImage(int size, String path) {
      return new Image(path, null, size, size, 2, null);
   }

   /**
    * Returns a new 2000 by 2000 ratio on each call, so templates never share one instance.
    */
   public static AspectRatio squareAspectRatio() {
      return new AspectRatio(2000, 2000);
   }

   /**
    * Each layer helper returns a one-element list holding a new centered "main_layer" Concept. The
    * bottle uses Position 1.0F, while the clock and cosmetic helpers use 0.7F with the same
    * center.
    */
   public static List bottleLayers() {
      Image image = new Image("images/demo-img-bottle.png", "bitmap", 475, 1400);
      Concept layer = new Concept("main_layer", null, image, "Bottle", null, new Position(1.0F, new Center(0.5F, 0.5F), 0), null, null, null, null, true, null, 3026, null);
      return CollectionsKt.listOf(layer);
   }

   public static List clockLayers() {
      Image image = new Image("images/demo-img-alarm.png", "bitmap", 1344, 2000);
      Concept layer = new Concept("main_layer", null, image, "Clock", null, new Position(0.7F, new Center(0.5F, 0.5F), 0), null, null, null, null, true, null, 3026, null);
      return CollectionsKt.listOf(layer);
   }

   public static List cosmeticLayers() {
      Image image = new Image("images/demo-img-cosmetic.png", "bitmap", 664, 2000);
      Concept layer = new Concept("main_layer", null, image, "Cosmetic", null, new Position(0.7F, new Center(0.5F, 0.5F), 0), null, null, null, null, true, null, 3026, null);
      return CollectionsKt.listOf(layer);
   }

   /**
    * Builds a 1024 by 1024 template. The background image comes from backgroundPath with mask 29,
    * so only the image is kept. A person layer sits at Center(0.5, 0.55) with a full circle layer
    * on top. Reversing [person, circle] hands the template [circle, person].
    */
   public static Template createProfileTemplate(String id, String thumbnail, String backgroundPath) {
      AspectRatio ratio = new AspectRatio(1024, 1024);
      Image backgroundImage = createSquareImage(1024, backgroundPath);
      Background background = new Background(null, backgroundImage, null, null, 29);
      Image personImage = new Image("images/demo-img-girl-1.png", null, 776, 1024, 2, null);
      Position layerPosition = new Position(0.95F, new Center(0.5F, 0.55F), 0);
      Concept person = new Concept("demo-img-girl-1", null, personImage, "Person", null, layerPosition, null, null, null, null, true, null, 3026, null);
      Image circleImage = createSquareImage(1024, "images/sharp-circle.png");
      layerPosition = new Position(1.0F, new Center(0.5F, 0.5F), 0);
      Concept circle = new Concept("circle", null, circleImage, "Circle", null, layerPosition, null, null, null, null, null, null, 4050, null);
      List layers = CollectionsKt.reversed(CollectionsKt.listOf(new Concept[]{person, circle}));
      return new Template(id, null, thumbnail, null, null, null, null, ratio, background, layers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33553530, null);
   }

   /**
    * Uses the same frame as createProfileTemplate, but the person sits at Center(0.5, 0.5) between
    * two 1024 by 512 circle halves centered at heights 0.25 and 0.75. The list is reversed to
    * [circleBottom, person, circleTop].
    */
   public static Template createCircleTemplate(String id, String thumbnail, String backgroundPath) {
      AspectRatio ratio = new AspectRatio(1024, 1024);
      Image backgroundImage = createSquareImage(1024, backgroundPath);
      Background background = new Background(null, backgroundImage, null, null, 29);
      Image circleTopImage = new Image("images/sharp-circle-top.png", "bitmap", 1024, 512);
      Position layerPosition = new Position(1.0F, new Center(0.5F, 0.25F), 0);
      Concept circleTop = new Concept("circle_top", null, circleTopImage, "Circle Top", null, layerPosition, null, null, null, null, null, null, 4050, null);
      Image personImage = new Image("images/demo-img-girl-1.png", null, 776, 1024, 2, null);
      layerPosition = new Position(0.9F, new Center(0.5F, 0.5F), 0);
      Concept person = new Concept("demo-img-girl-1", null, personImage, "Person", null, layerPosition, null, null, null, null, true, null, 3026, null);
      Image circleBottomImage = new Image("images/sharp-circle-bottom.png", null, 1024, 512, 2, null);
      layerPosition = new Position(1.0F, new Center(0.5F, 0.75F), 0);
      Concept circleBottom = new Concept("circle_bottom", null, circleBottomImage, "Circle Bottom", null, layerPosition, null, null, null, null, null, null, 4050, null);
      List layers = CollectionsKt.reversed(CollectionsKt.listOf(new Concept[]{circleTop, person, circleBottom}));
      return new Template(id, null, thumbnail, null, null, null, null, ratio, background, layers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33553530, null);
   }

   // Resized CDN address of a template asset.
   public static String buildTemplateImageUrl(int width, int height, String path) {
      // The base string is read from the app's string resources through the application instance,
      // and no separator is inserted before "cdn-cgi". Example: width 400, height 300 and path
      // "a.png" give base +
      // "cdn-cgi/image/width=400,height=300,quality=100/cutout/templates/a.png".
      return IxveLioApplication.Companion.getInstance().getString(R.string.template_image_base_url) + "cdn-cgi/image/width=" + width + ",height=" + height + ",quality=100/cutout/templates/" + path;
   }
}
