package com.sysaren.myapplication.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 禁止输入表情的输入框: emoji are dropped from typed or pasted text. Filters set in XML (such as
 * maxLength) are kept.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new EmojiFilter();
        setFilters(filters);
    }

    /**
     * Emoji are characters outside the basic plane, the symbol and dingbat blocks, and the joiner
     * and variation selector that combine them.
     */
    private static boolean isEmoji(int codePoint) {
        return Character.isSupplementaryCodePoint(codePoint)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || codePoint == 0x200D || codePoint == 0xFE0F;
    }

    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder sb = new StringBuilder();
            boolean found = false;
            int i = start;
            while (i < end) {
                int codePoint = Character.codePointAt(source, i);
                if (isEmoji(codePoint)) {
                    found = true;
                } else {
                    sb.appendCodePoint(codePoint);
                }
                i += Character.charCount(codePoint);
            }
            // null keeps the source as it is.
            return found ? sb.toString() : null;
        }
    }
}
