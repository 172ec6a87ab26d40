package com.pribetra.plugin.exception;

/**
 * Thrown by a source that has no value, and by c.a when no source gives one.
 */
public class b extends Exception {
}
