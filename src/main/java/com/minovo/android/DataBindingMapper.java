/*
 * Empty class carrying the data-binding build-info annotation; it declares no members.
 */
package com.minovo.android;

@androidx.databinding.BindingBuildInfo
public class DataBindingMapper  {
}
