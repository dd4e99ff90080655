/*
 * Holds one help entry: a question text paired with its answer.
 */
package com.ralmetia.card.center.model;

public class HelpInfo {
    public String answer;// 答案
    public String problem;// 问题
}
