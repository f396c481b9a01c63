package com.google.android.material.timepicker;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.result.ErrorResult;

import java.util.Collections;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;

/**
 * the checks and small helpers that the compiled code calls.
 */
public final class a_2 {
    /** throws a NullPointerException when value is null. */
    public static void x(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** throws a NullPointerException naming the parameter when value is null. */
    public static void B(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameter);
        }
    }

    public static SharedPreferences j0(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** joins the items with the separator between them; "" for none. */
    public static String h(Iterable<? extends CharSequence> items, String separator) {
        return String.join(separator, items);
    }

    public static <T> List<T> I0(T item) {
        return Collections.singletonList(item);
    }

    /** wraps a failure so that it can stand where a value is expected. */
    public static Object V(Throwable throwable) {
        return new ErrorResult(throwable);
    }

    public static void V1(String property) {
        throw new UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }
}
