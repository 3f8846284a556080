/*
 * The environment prefix that PushHelper puts in front of tag and alias names.
 */
package com.tn.omg.merchant.config;

/**
 * 环境配置
 */
public class EnvConfig {
    public static String prefix;
}
