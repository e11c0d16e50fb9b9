/*
 * A FileProvider subclass with no added behavior, declarable as its own manifest provider.
 */
package com.sollera.android.utils;

import androidx.core.content.FileProvider;

public class TakePhotoFileProvider extends FileProvider {
}
