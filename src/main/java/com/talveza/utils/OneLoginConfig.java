package com.talveza.utils;

/**
 * 一键登录授权页配置，即 AuthThemeConfigUtils.getConfig(Context)
 */
public class OneLoginConfig extends AuthThemeConfigUtils {
}
