package com.tendcloud.tenddata;

import android.util.Log;

import java.util.Map;

/** Stand-in for TalkingData's game analytics: it logs each event it gets and sends nothing. */
public class TalkingDataGA {

	public static void onEvent(String eventId, Map<String, Object> eventData) {
		Log.i("TalkingDataGA", eventId + " " + eventData);
	}
}
