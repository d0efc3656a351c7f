/*
 * Declares an empty final class with no fields or methods.
 */
package com.minovo.android.act.cpp;

public final class CppActivityPlaceholder {
}
