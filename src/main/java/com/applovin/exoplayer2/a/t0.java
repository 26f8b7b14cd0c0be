/*
 * Holds an int mode and two untyped values and implements three callbacks. apply with mode 3 turns
 * a fetched campaign into a display-ready message. It takes the campaign id and name from the
 * vanilla or the experimental payload, builds a banner, modal, image-only or card model from the
 * content, enforces each model's required parts, and wraps the result with the trigger string.
 * Unsupported content or an unknown payload gives an empty result. apply with any other mode
 * returns rate-limit data whose counter for a rule is one higher. invoke forwards to one of two
 * a_2 methods by mode, and run reports a dismissal and notifies dismiss listeners.
 */
package com.applovin.exoplayer2.a;

import android.text.TextUtils;

import com.applovin.exoplayer2.b.f0_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p;
import com.google.android.gms.internal.ads.xr0;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.model.MessageType;

import campaigns.CampaignContent;
import enums.EnumValues;
import functions.MapFunction;
import functions.RunAction;
import inapp.DisplayCallbacks;
import inapp.ListenerManager;
import inapp.MessageStreamManager;
import inapp.MetricsLogger;
import inapp.RateCounter;
import inapp.RateLimitData;
import inapp.RateLimitStore;
import model.ActionData;
import model.BannerModel;
import model.BasicMessage;
import model.CampaignInfo;
import model.CardModel;
import model.ImageInfo;
import model.ImageOnlyModel;
import model.InAppMessageModel;
import model.ModalModel;
import model.ProtoDecoder;
import model.RateLimitRule;
import model.TextData;
import model.TriggeredMessage;
import operators.EmptyMaybe;
import proto.AnalyticsTypes;
import proto.BannerProto;
import proto.CardProto;
import proto.ImageOnlyProto;
import proto.MessageContent;
import proto.ModalProto;
import reactive.MaybeResult;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public final class t0 implements p.a_2, RunAction, MapFunction {

    public final int c;

    public final Object d;

    public final Object e;

    /**
     * n is the mode; object becomes d and obj becomes e, and their types must match the branch
     * that mode selects.
     */
    public t0(Object object, int n, Object obj){
        this.c = n;
        this.d = object;
        this.e = obj;
    }

    @Override
    public final Object apply(Object o) {
        // Only mode 3 builds a message; every other mode, including the ones used by invoke, takes
        // the rate-limit branch.
        switch (this.c){
            default:{
                RateLimitData rateLimits = (RateLimitData)this.d;
                RateLimitRule rule = (RateLimitRule)this.e;
                RateCounter counter = (RateCounter)o;
                final RateLimitData emptyLimits = RateLimitStore.EMPTY_LIMITS;
                // The new counter holds the old value plus one, for example a counter at 4 yields
                // 5.
                final com.google.protobuf.w_2.a_2 counterBuilder = RateCounter.newBuilder(counter);
                counterBuilder.t();
                RateCounter.clearValue((RateCounter) counterBuilder.d);
                final long incremented = counter.getValue() + 1L;
                counterBuilder.t();
                RateCounter.setValue((RateCounter) counterBuilder.d, incremented);
                final RateCounter updatedCounter = (RateCounter) counterBuilder.r();
                final com.google.protobuf.w_2.a_2 limitsBuilder = RateLimitData.newBuilder(rateLimits);
                final String limiterKey = rule.limiterKey();
                // getClass throws NullPointerException when the rule has no limiter key, before
                // the limits are touched.
                limiterKey.getClass();
                limitsBuilder.t();
                // put replaces any counter already stored under this key, so each limiter key
                // keeps a single counter.
                RateLimitData.mutableLimits((RateLimitData) limitsBuilder.d).put(limiterKey, updatedCounter);
                // Every other limit from the given data is carried into the returned
                // RateLimitData.
                return (RateLimitData) limitsBuilder.r();
            }
            case 3:{
                MessageStreamManager streamManager = (MessageStreamManager)this.d;
                String trigger = (String)this.e;
                CampaignContent content = (CampaignContent)o;
                String campaignId;
                String campaignName;
                // Payload case 1 reads id and name from the vanilla payload and case 2 from the
                // experimental payload; any other case returns an empty result before a message is
                // built.
                if (EnumValues.matches(content.getPayloadCase(), 1)) {
                    campaignId = content.getVanillaPayload().getCampaignId();
                    campaignName = content.getVanillaPayload().getCampaignName();
                }
                else {
                    if (!EnumValues.matches(content.getPayloadCase(), 2)) {
                        return EmptyMaybe.INSTANCE;
                    }
                    campaignId = content.getExperimentalPayload().getCampaignId();
                    campaignName = content.getExperimentalPayload().getCampaignName();
                    if (!content.isTestCampaign()) {
                        content.getExperimentalPayload().getExperimentPayload();
                        // Non-test experimental campaigns always fail here.
                        streamManager.experimentHelper.getClass();
                        throw null;
                    }
                }
                final MessageContent messageContent = content.getContent();
                final boolean isTest = content.isTestCampaign();
                final Map<String, String> data = content.getDataBundle();
                xr0.j(messageContent, "FirebaseInAppMessaging content cannot be null.");
                xr0.j(campaignId, "FirebaseInAppMessaging campaign id cannot be null.");
                xr0.j(campaignName, "FirebaseInAppMessaging campaign name cannot be null.");
                messageContent.toString();
                final CampaignInfo campaign = new CampaignInfo(campaignId, campaignName, isTest);
                // Ordinal 0 builds a banner, 1 a modal, 2 an image-only message and 3 a card; any
                // other value becomes an UNSUPPORTED basic message, which is filtered out at the
                // end.
                final int detailsCase = EnumValues.ordinal(messageContent.getMessageDetailsCase());
                InAppMessageModel message;
                if (detailsCase != 0) {
                    if (detailsCase != 1) {
                        if (detailsCase != 2) {
                            if (detailsCase != 3) {
                                message = new BasicMessage(new CampaignInfo(campaignId, campaignName, isTest), MessageType.UNSUPPORTED, data);
                            }
                            else {
                                // A card needs a primary action with a button, a title, at least
                                // one image and a background color; the body and the secondary
                                // action are optional, but a secondary action must have a button.
                                final CardProto card = messageContent.getCard();
                                TextData title = null;
                                if (card.hasTitle()) {
                                    title = ProtoDecoder.decodeText(card.getTitle());
                                }
                                TextData body;
                                if (card.hasBody()) {
                                    body = ProtoDecoder.decodeText(card.getBody());
                                }
                                else {
                                    body = null;
                                }
                                String backgroundColor;
                                // An empty color string is turned into null here and rejected by
                                // the background-color check below.
                                if (!TextUtils.isEmpty(card.getBackgroundHexColor())) {
                                    backgroundColor = card.getBackgroundHexColor();
                                }
                                else {
                                    backgroundColor = null;
                                }
                                ActionData primaryAction;
                                // The action is decoded if either the action or its button is
                                // present, and both are passed to decodeAction.
                                if (!card.hasPrimaryAction() && !card.hasPrimaryActionButton()) {
                                    primaryAction = null;
                                }
                                else {
                                    primaryAction = ProtoDecoder.decodeAction(card.getPrimaryAction(), card.getPrimaryActionButton());
                                }
                                ActionData secondaryAction;
                                if (!card.hasSecondaryAction() && !card.hasSecondaryActionButton()) {
                                    secondaryAction = null;
                                }
                                else {
                                    secondaryAction = ProtoDecoder.decodeAction(card.getSecondaryAction(), card.getSecondaryActionButton());
                                }
                                ImageInfo portraitImage;
                                // An empty URL means no image rather than an error; an image is
                                // built only from a non-empty URL.
                                if (!TextUtils.isEmpty(card.getPortraitImageUrl())) {
                                    String url = card.getPortraitImageUrl();
                                    if (TextUtils.isEmpty(url)) {
                                        url = null;
                                    }
                                    if (TextUtils.isEmpty(url)) {
                                        throw new IllegalArgumentException("ImageData model must have an imageUrl");
                                    }
                                    portraitImage = new ImageInfo(url);
                                }
                                else {
                                    portraitImage = null;
                                }
                                ImageInfo landscapeImage;
                                if (!TextUtils.isEmpty(card.getLandscapeImageUrl())) {
                                    String url = card.getLandscapeImageUrl();
                                    if (TextUtils.isEmpty(url)) {
                                        url = null;
                                    }
                                    if (TextUtils.isEmpty(url)) {
                                        throw new IllegalArgumentException("ImageData model must have an imageUrl");
                                    }
                                    landscapeImage = new ImageInfo(url);
                                }
                                else {
                                    landscapeImage = null;
                                }
                                // The checks run in a fixed order and the first one that fails is
                                // thrown, so a card missing both a title and a primary action
                                // reports the primary action.
                                if (primaryAction == null) {
                                    throw new IllegalArgumentException("Card model must have a primary action");
                                }
                                if (primaryAction.button == null) {
                                    throw new IllegalArgumentException("Card model must have a primary action button");
                                }
                                if (secondaryAction != null && secondaryAction.button == null) {
                                    throw new IllegalArgumentException("Card model secondary action must be null or have a button");
                                }
                                if (title == null) {
                                    throw new IllegalArgumentException("Card model must have a title");
                                }
                                // One image is enough: a card with only a portrait URL passes, and
                                // one with neither URL fails.
                                if (portraitImage == null && landscapeImage == null) {
                                    throw new IllegalArgumentException("Card model must have at least one image");
                                }
                                if (TextUtils.isEmpty(backgroundColor)) {
                                    throw new IllegalArgumentException("Card model must have a background color");
                                }
                                message = new CardModel(campaign, title, body, portraitImage, landscapeImage, backgroundColor, primaryAction, secondaryAction, data);
                            }
                        }
                        else {
                            // An image-only message needs an image; its action is optional and is
                            // decoded from the action proto alone, without a separate button.
                            final ImageOnlyProto imageOnly = messageContent.getImageOnly();
                            ImageInfo image;
                            if (!TextUtils.isEmpty(imageOnly.getImageUrl())) {
                                String url = imageOnly.getImageUrl();
                                if (TextUtils.isEmpty(url)) {
                                    url = null;
                                }
                                if (TextUtils.isEmpty(url)) {
                                    throw new IllegalArgumentException("ImageData model must have an imageUrl");
                                }
                                image = new ImageInfo(url);
                            }
                            else {
                                image = null;
                            }
                            ActionData action = null;
                            if (imageOnly.hasAction()) {
                                final ActionData.Builder builder = ProtoDecoder.decodeActionBuilder(imageOnly.getAction());
                                // The action keeps only the builder's URL and button.
                                action = new ActionData(builder.actionUrl, builder.button);
                            }
                            if (image == null) {
                                throw new IllegalArgumentException("ImageOnly model must have image data");
                            }
                            message = new ImageOnlyModel(campaign, image, action, data);
                        }
                    }
                    else {
                        // A modal needs a title and a background color; image and body are
                        // optional, and an action is optional but must have a button when present.
                        final ModalProto modal = messageContent.getModal();
                        String backgroundColor;
                        if (!TextUtils.isEmpty(modal.getBackgroundHexColor())) {
                            backgroundColor = modal.getBackgroundHexColor();
                        }
                        else {
                            backgroundColor = null;
                        }
                        ImageInfo image;
                        if (!TextUtils.isEmpty(modal.getImageUrl())) {
                            String url = modal.getImageUrl();
                            if (TextUtils.isEmpty(url)) {
                                url = null;
                            }
                            if (TextUtils.isEmpty(url)) {
                                throw new IllegalArgumentException("ImageData model must have an imageUrl");
                            }
                            image = new ImageInfo(url);
                        }
                        else {
                            image = null;
                        }
                        ActionData action = null;
                        if (modal.hasAction()) {
                            // The action and its button come from separate proto fields and are
                            // combined by decodeAction.
                            action = ProtoDecoder.decodeAction(modal.getAction(), modal.getActionButton());
                        }
                        TextData body = null;
                        if (modal.hasBody()) {
                            body = ProtoDecoder.decodeText(modal.getBody());
                        }
                        TextData title;
                        if (modal.hasTitle()) {
                            title = ProtoDecoder.decodeText(modal.getTitle());
                        }
                        else {
                            title = null;
                        }
                        if (title == null) {
                            throw new IllegalArgumentException("Modal model must have a title");
                        }
                        if (action != null && action.button == null) {
                            throw new IllegalArgumentException("Modal model action must be null or have a button");
                        }
                        if (TextUtils.isEmpty(backgroundColor)) {
                            throw new IllegalArgumentException("Modal model must have a background color");
                        }
                        message = new ModalModel(campaign, title, body, image, action, backgroundColor, data);
                    }
                }
                else {
                    // A banner needs a title and a background color; image, body and action are
                    // optional, and its action is not checked for a button.
                    final BannerProto banner = messageContent.getBanner();
                    String backgroundColor;
                    if (!TextUtils.isEmpty(banner.getBackgroundHexColor())) {
                        backgroundColor = banner.getBackgroundHexColor();
                    }
                    else {
                        backgroundColor = null;
                    }
                    ImageInfo image;
                    if (!TextUtils.isEmpty(banner.getImageUrl())) {
                        String url = banner.getImageUrl();
                        if (TextUtils.isEmpty(url)) {
                            url = null;
                        }
                        if (TextUtils.isEmpty(url)) {
                            throw new IllegalArgumentException("ImageData model must have an imageUrl");
                        }
                        image = new ImageInfo(url);
                    }
                    else {
                        image = null;
                    }
                    ActionData action = null;
                    if (banner.hasAction()) {
                        final ActionData.Builder builder = ProtoDecoder.decodeActionBuilder(banner.getAction());
                        action = new ActionData(builder.actionUrl, builder.button);
                    }
                    TextData body = null;
                    if (banner.hasBody()) {
                        body = ProtoDecoder.decodeText(banner.getBody());
                    }
                    TextData title;
                    if (banner.hasTitle()) {
                        title = ProtoDecoder.decodeText(banner.getTitle());
                    }
                    else {
                        title = null;
                    }
                    if (title == null) {
                        throw new IllegalArgumentException("Banner model must have a title");
                    }
                    if (TextUtils.isEmpty(backgroundColor)) {
                        throw new IllegalArgumentException("Banner model must have a background color");
                    }
                    message = new BannerModel(campaign, title, body, image, action, backgroundColor, data);
                }
                // Only the UNSUPPORTED fallback is dropped; every other model is returned with the
                // trigger that caused the fetch.
                if (message.type.equals(MessageType.UNSUPPORTED)) {
                    return EmptyMaybe.INSTANCE;
                }
                return MaybeResult.of(new TriggeredMessage(message, trigger));
            }
        }
    }

    @Override
    public final void invoke(Object o) {
        // Mode 0 passes e as an Exception to a_2.o; any other mode passes it as an m_2 to a_2.h0.
        switch (this.c){
            case 0:{
                a_2.o((b.a_2 )this.d, (Exception)this.e, (b)o);
                return;
            }
            default:{
                a_2.h0((b.a_2 )this.d, (m_2)this.e, (b)o);
                return;
            }
        }
    }

    @Override
    public final void run() {
        final DisplayCallbacks callbacks = (DisplayCallbacks) this.d;
        final MetricsLogger metricsLogger = callbacks.metricsLogger;
        // getClass throws NullPointerException if the callbacks hold no metrics logger.
        metricsLogger.getClass();
        final InAppMessageModel message = callbacks.message;
        // Test campaigns are not logged.
        if (!message.campaign.isTest) {
            final Task id = metricsLogger.installations.getId();
            final f listener = new f(metricsLogger, message, (AnalyticsTypes.DismissKind) this.e);
            final Executor executor = metricsLogger.executor;
            // The listener runs on the logger's executor only once the installation ID task
            // succeeds.
            id.addOnSuccessListener(executor, listener);
            // Runs at once, without waiting for the ID task, so this event can be logged before
            // the listener above runs.
            metricsLogger.logEvent(message, "fiam_dismiss", false);
        }
        final ListenerManager listenerManager = metricsLogger.listenerManager;
        // Dismiss listeners are notified for test campaigns too, each through its own task on the
        // manager's executor.
        final Iterator<ListenerManager.DismissListenerEntry> iterator = ((Collection<ListenerManager.DismissListenerEntry>) listenerManager.dismissListeners.values()).iterator();
        while (iterator.hasNext()) {
            final ListenerManager.DismissListenerEntry entry = iterator.next();
            final f0_2 task = new f0_2(entry, 2, message);
            listenerManager.executor.execute(task);
        }
    }
}
