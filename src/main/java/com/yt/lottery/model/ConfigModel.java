package com.yt.lottery.model;

/**
 * Answer of the config service; nothing reads it yet.
 */
public class ConfigModel {
}
