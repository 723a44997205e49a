package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the analytics hit builder: builds an empty hit. */
public class n {
    public Map<String, String> a() {
        return new HashMap<String, String>();
    }
}
