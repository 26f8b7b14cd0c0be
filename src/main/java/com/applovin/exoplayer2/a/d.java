/*
 * Serves either as a player-event forwarder or as a success listener that logs an impression
 * event. invoke uses the constructor's kind to choose between a_2.T and a_2.x, passing along the
 * captured event time and exception with the listener. onSuccess takes the new event id and builds
 * an event for the captured campaign message. It sets the event's type to the impression type and
 * sends the serialized bytes through the logger's transport.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.protobuf.w_2;

import events.EventRecord;
import events.EventType;

import java.util.HashMap;

import messaging.EventLogger;

import model.CampaignMessage;

import transport.EventSender;

public final class d implements p.a_2, OnSuccessListener {

    public final int c;

    public final Object d;
    public final Object e;

    public d (Object first, int kind, Object second) {

        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object obj) {

        int kind = this.c;
        Object second = this.e;
        Object first = this.d;

        switch (kind) {

            case 0: {
                a_2.T((b.a_2) first, (Exception) second, (b) obj);
                break;
            }
            // Any kind other than 0 goes to a_2.x.
            default: {
                a_2.x((b.a_2) first, (Exception) second, (b) obj);
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {

        EventLogger logger = (EventLogger) d;

        CampaignMessage impression = (CampaignMessage) e;
        String eventId = (String) obj;
        HashMap defaultValue = EventLogger.TYPE_MAPPINGS;
        EventType impressionEventType = EventType.IMPRESSION_EVENT_TYPE;
        w_2.a_2 builder = logger.createEvent(impression, eventId);
        builder.t();
        EventRecord.setEventType((EventRecord) builder.d, impressionEventType);
        byte[] additionalTraceJson = ((EventRecord) builder.r()).q();
        ((EventSender) logger.transport).send(additionalTraceJson);
    }
}
