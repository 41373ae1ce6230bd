package com;

/** Output formats of {@link TextConverter}. */
public enum ConvertFormat {
    /** Upper-case pinyin without tones. */
    DEFAULT
}
