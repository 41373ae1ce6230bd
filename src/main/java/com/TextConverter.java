package com;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells text in pinyin through pinyin4j: each Han character becomes its first reading, each run
 * of other characters is upper-cased, and the parts are joined with the separator
 * ("刘德华 live" gives "LIU,DE,HUA, LIVE").
 */
public final class TextConverter {

    private TextConverter() {
    }

    public static String convert(String source, ConvertFormat format, String separator) {
        HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
        outputFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        // Tones are dropped, so a character reads "LIU", not "LIU2".
        outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder out = new StringBuilder();
        boolean lastWasReading = false;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            String part = null;
            try {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, outputFormat);
                if (readings != null && readings.length > 0) {
                    // A character with several readings always takes the first one.
                    part = readings[0];
                }
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            // A separator goes before every reading and after it. A run of other characters gets
            // none inside: "ab" stays "AB", and an empty source gives "".
            if (i > 0 && (part != null || lastWasReading)) {
                out.append(separator);
            }
            // Works on single chars, so each half of a surrogate pair is upper-cased on its own.
            out.append(part != null ? part : String.valueOf(Character.toUpperCase(c)));
            lastWasReading = part != null;
        }
        return out.toString();
    }
}
