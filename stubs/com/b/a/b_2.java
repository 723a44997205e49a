package com.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for an unidentified outside library's manager: its task does nothing. */
public class b_2 {
    public i c;
    public Handler d_3 = new Handler(Looper.getMainLooper());
    public Runnable b_3 = new Runnable() {
        public void run() {
        }
    };

    public static b_2 a(Context context) {
        return new b_2();
    }
}
