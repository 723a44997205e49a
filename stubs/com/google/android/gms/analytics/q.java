package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the analytics tracker: keeps the fields that are set and sends no hit anywhere. */
public class q {
    public final Map<String, String> fields = new HashMap<String, String>();

    public void a(String key, String value) {
        fields.put(key, value);
    }

    public void a(Map<String, String> hit) {
    }
}
