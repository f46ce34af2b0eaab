/*
 * An empty final class that declares no fields or methods.
 */
package com.melvidex;

public final class EmptyHolder {
}
