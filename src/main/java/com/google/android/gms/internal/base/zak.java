package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import unnamed.h5;

public final class zak extends h5<Object, Drawable>
{
    public zak() {
        // Adds nothing to h5 except the type arguments and this fixed argument of 10.
        super(10);
    }
}
