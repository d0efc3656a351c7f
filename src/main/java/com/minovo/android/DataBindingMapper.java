package com.minovo.android;

/**
 * It declares no members itself and, unlike the holders, is not final.
 */
@androidx.databinding.e_2
public class DataBindingMapper  {
}
