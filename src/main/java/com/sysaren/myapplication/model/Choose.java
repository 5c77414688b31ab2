/*
 * Holds one choice flag, isChoice, as a string rather than a boolean.
 */
package com.sysaren.myapplication.model;

public class Choose {
    private String isChoice;

    public String getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(String isChoice) {
        this.isChoice = isChoice;
    }
}
