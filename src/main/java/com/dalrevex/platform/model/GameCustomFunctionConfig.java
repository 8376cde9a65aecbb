/*
 * Holds one content object for each extra entry. Each entry is replaced on its own through its
 * setter. Passing null to a setter clears that entry and leaves the other two as they were.
 */
package com.dalrevex.platform.model;

/**
 * Contents of the game's extra entries (question, VIP, mall), set anew at each login.
 */
public class GameCustomFunctionConfig {
    /**
     * Null until setQuestionContent runs, and likewise vip and mall until their setters run.
     */
    private GameCustomFunctionConfigContent questionContent;
    private GameCustomFunctionConfigContent vipContent;
    private GameCustomFunctionConfigContent mallContent;

    public void setQuestionContent(GameCustomFunctionConfigContent questionContent) {
        this.questionContent = questionContent;
    }

    public void setVipContent(GameCustomFunctionConfigContent vipContent) {
        this.vipContent = vipContent;
    }

    public void setMallContent(GameCustomFunctionConfigContent mallContent) {
        this.mallContent = mallContent;
    }

    public static class GameCustomFunctionConfigContent {
    }
}
