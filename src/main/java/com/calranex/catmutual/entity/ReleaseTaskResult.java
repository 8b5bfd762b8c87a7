package com.calranex.catmutual.entity;

/**
 * Answer of publish; the app reads nothing from it.
 */
public class ReleaseTaskResult {
}
