package com.calranex.catmutual.entity;

/**
 * Answer of rcmd; the app reads nothing from it.
 */
public class RecommandMyTaskResult {
}
