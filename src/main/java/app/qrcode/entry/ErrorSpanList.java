/*
 * A span list holding one span-and-flag pair, which styles the clickable part of
 * EnterCodeFragment's title text.
 */
package app.qrcode.entry;

import android.text.style.StyleSpan;
import android.util.Pair;

import java.util.ArrayList;

public class ErrorSpanList extends ArrayList<Pair<Object, Integer>> {
    public ErrorSpanList(EnterCodeFragment enterCodeFragment) {
        // bold text, SPAN_EXCLUSIVE_EXCLUSIVE
        add(new Pair<Object, Integer>(new StyleSpan(1), Integer.valueOf(33)));
    }
}
