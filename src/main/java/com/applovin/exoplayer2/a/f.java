/*
 * Carries three captured objects for one of two callbacks. invoke passes c, d and e with the
 * listener to a_2.N, and onSuccess logs a dismiss event for a campaign message through the
 * logger's transport.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.l.p;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.protobuf.w_2;

import events.DismissType;
import events.EventRecord;
import events.InteractionEvent;

import java.util.HashMap;

import messaging.EventLogger;

import model.CampaignMessage;

import transport.EventSender;

public final class f implements p.a_2, OnSuccessListener {

    public final Object c;
    public final Object d;
    public final Object e;

    public f(Object first, Object second, Object third) {

        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public final void invoke(Object obj) {

        a_2.N((b.a_2) c, (ad_2) d, (h_2) e, (b) obj);
    }

    @Override
    public final void onSuccess(Object obj) {

        EventLogger logger = (EventLogger) c;
        CampaignMessage impression = (CampaignMessage) d;

        InteractionEvent.Kind eventType = (InteractionEvent.Kind) e;
        String eventId = (String) obj;

        HashMap defaultValue = EventLogger.TYPE_MAPPINGS;
        logger.getClass();
        // The dismiss type is looked up from the interaction kind in DISMISS_TYPES. A kind with no
        // mapping yields null, which is passed to setDismissType as is.
        DismissType dismissType = (DismissType) EventLogger.DISMISS_TYPES.get(eventType);
        w_2.a_2 builder = logger.createEvent(impression, eventId);
        builder.t();
        EventRecord.setDismissType((EventRecord) builder.d, dismissType);
        byte[] additionalTraceJson = ((EventRecord) builder.r()).q();
        ((EventSender) logger.transport).send(additionalTraceJson);
    }
}
