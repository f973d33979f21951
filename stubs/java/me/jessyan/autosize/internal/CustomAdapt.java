// Stand-in for AndroidAutoSize's CustomAdapt: a screen that names its own design size (the host's density stays here).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
