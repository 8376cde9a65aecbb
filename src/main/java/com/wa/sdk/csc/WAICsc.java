package com.wa.sdk.csc;

/**
 * Customer service component (module CSC).
 */
public interface WAICsc {
    boolean isOpenAiHelp();

    void openAiHelpV2();
}
