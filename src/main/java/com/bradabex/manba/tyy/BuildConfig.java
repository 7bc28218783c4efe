package com.bradabex.manba.tyy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
