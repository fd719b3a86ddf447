package com.talveza.utils;

/**
 * 与SharedUtils同一份存储（getString/putString）。
 */
public class PreferencesUtil extends SharedUtils {
}
