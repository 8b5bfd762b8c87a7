package com.calranex.catmutual.entity;

/**
 * Answer of opSystask; the app reads nothing from it.
 */
public class SubmitTaskResult {
}
