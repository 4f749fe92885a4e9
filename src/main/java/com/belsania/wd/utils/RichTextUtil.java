/*
 * Wraps the text in a SpannableString and marks every occurrence of each phrase in clickTexts with
 * a ClickableSpan. The span draws the phrase in the given colour without an underline and calls
 * the listener stored under that phrase. A TextView shows the spans, but it needs a movement
 * method before taps reach them.
 */
package com.belsania.wd.utils;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds text in which each of the given phrases is coloured and clickable. The listener of a
 * phrase is looked up in the map under the phrase itself.
 */
public class RichTextUtil {

    public static CharSequence getColorString(String text, ArrayList<String> clickTexts, int color,
                                              HashMap<String, View.OnClickListener> listeners) {
        SpannableString spannable = new SpannableString(text);
        for (String clickText : clickTexts) {
            // Looked up once per phrase. A missing entry gives null, so those spans colour the
            // text but do nothing when tapped.
            View.OnClickListener listener = listeners.get(clickText);
            int start = text.indexOf(clickText);
            while (start >= 0) {
                int end = start + clickText.length();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (listener != null) {
                            listener.onClick(widget);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching again from end finds later copies without overlap: "aa" in "aaa" is
                // marked only at 0.
                start = text.indexOf(clickText, end);
            }
        }
        return spannable;
    }
}
