/*
 * Masks the PIN field. As a TransformationMethod it gives the view a wrapper that reports the
 * source's length but a dot for every character, so the screen hides the digits while getText
 * still returns them.
 */
package com.telterio.applock;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Shows every character of the PIN field as a dot, while the field keeps the real digits.
 */
public class CustomTextWatcher implements TransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Each call wraps the live source, so later edits show through with a matching count of
        // dots.
        return new PasswordCharSequence(source);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    private static class PasswordCharSequence implements CharSequence {
        private final CharSequence mSource;

        PasswordCharSequence(CharSequence source) {
            mSource = source;
        }

        public char charAt(int index) {
            // The index is not checked, so every position gives the dot.
            return '\u2022';
        }

        public int length() {
            return mSource.length();
        }

        public CharSequence subSequence(int start, int end) {
            return new PasswordCharSequence(mSource.subSequence(start, end));
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < length(); i++)
                builder.append(charAt(i));
            return builder.toString();
        }
    }
}
