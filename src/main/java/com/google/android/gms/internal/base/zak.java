package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

public final class zak extends LruCache<Object, Drawable>
{
    public zak() {
        // Adds nothing to LruCache except the type arguments and this fixed argument of 10.
        super(10);
    }
}
