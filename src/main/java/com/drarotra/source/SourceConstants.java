/*
 * Holds one shared integer constant whose value is 1.
 */
package com.drarotra.source;

public class SourceConstants {
    public final static int DEFAULT_VALUE = 1;
}
