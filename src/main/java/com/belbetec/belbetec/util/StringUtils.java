package com.belbetec.belbetec.util;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Small text helpers.
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Upper-cases the first character.
     */
    public static String capitalize(String text) {
        if (isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * True when text contains part, ignoring case and accents ("Bono Mensual" contains "bonó").
     */
    public static boolean containsIgnoreCaseAndAccents(String text, String part) {
        if (text == null || part == null) {
            return false;
        }
        return simplify(text).contains(simplify(part));
    }

    /**
     * Returns text as HTML with the first occurrence of toHighlight (ignoring case and accents) in
     * bold. The rest of the text is HTML-escaped.
     */
    public static String getStringHighlighted(String text, String toHighlight) {
        if (text == null) {
            return "";
        }
        if (isEmpty(toHighlight)) {
            return escapeHtml(text);
        }
        int start = indexOfIgnoringCaseAndAccents(text, toHighlight);
        if (start < 0) {
            return escapeHtml(text);
        }
        int end = start + toHighlight.length();
        return escapeHtml(text.substring(0, start))
                + "<b>" + escapeHtml(text.substring(start, end)) + "</b>"
                + escapeHtml(text.substring(end));
    }

    private static int indexOfIgnoringCaseAndAccents(String text, String part) {
        // Each character is simplified on its own, so positions in the simplified text match the
        // original ones.
        StringBuilder simplifiedText = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String simplified = simplify(String.valueOf(text.charAt(i)));
            simplifiedText.append(simplified.isEmpty() ? text.charAt(i) : simplified.charAt(0));
        }
        StringBuilder simplifiedPart = new StringBuilder();
        for (int i = 0; i < part.length(); i++) {
            String simplified = simplify(String.valueOf(part.charAt(i)));
            simplifiedPart.append(simplified.isEmpty() ? part.charAt(i) : simplified.charAt(0));
        }
        return simplifiedText.toString().indexOf(simplifiedPart.toString());
    }

    private static String simplify(String text) {
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static String escapeHtml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
